/*
 * The fragment's whole view is a single unlabelled button whose clicks go to a shared click
 * listener with kind 11.
 */
package app.page;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.ui.ClickListener;

public class NasPage extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new button is built each time the view is created.
        Button add = new Button(getActivity());
        add.setOnClickListener(new ClickListener(this, 11));
        return add;
    }
}
