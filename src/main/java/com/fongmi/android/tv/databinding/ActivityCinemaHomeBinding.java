/*
 * Inflates the cinema home layout and looks up its views once, keeping them in final fields so the
 * activity can reach them without repeated findViewById calls. getRoot hands the inflated root to
 * setContentView.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.binding.Binding;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

public final class ActivityCinemaHomeBinding implements Binding {

    public final View root;
    public final TextView bangumi;
    public final TextView match;
    public final View errorLayout;
    public final TextView errorText;
    public final View contentLayout;
    public final CustomRecyclerView typeList;
    public final CustomVerticalGridView vodList;

    private ActivityCinemaHomeBinding(View root) {
        this.root = root;
        bangumi = root.findViewById(R.id.bangumi);
        match = root.findViewById(R.id.match);
        errorLayout = root.findViewById(R.id.errorLayout);
        errorText = root.findViewById(R.id.errorText);
        contentLayout = root.findViewById(R.id.contentLayout);
        typeList = root.findViewById(R.id.typeList);
        vodList = root.findViewById(R.id.vodList);
    }

    public static ActivityCinemaHomeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container. Any id missing from the layout leaves its field null.
        return new ActivityCinemaHomeBinding(inflater.inflate(R.layout.activity_cinema_home, null));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
