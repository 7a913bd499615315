/*
 * When the fragment's view is created, builds a plain list of text items, one for each entry in
 * types. Each item shows its type's name and sends clicks to a shared click listener built with
 * that type.
 */
package app.page;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.ClickListener;
import com.fongmi.android.tv.bean.Class;
import java.util.ArrayList;
import java.util.List;

public class LocalPage extends Fragment {
    public Activity activity;
    /**
     * Must be filled before onCreateView runs; later changes appear only after the view is created
     * again.
     */
    public final List<Class> types = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set to the attached activity each time the view is created, for other code to read.
        activity = getActivity();
        LinearLayout layout = new LinearLayout(activity);
        for (Class type : types) {
            TextView item = new TextView(activity);
            item.setText(type.typeName);
            // Each listener is built with its own type object, so items never share one.
            item.setOnClickListener(new ClickListener(this, type));
            layout.addView(item);
        }
        return layout;
    }
}
