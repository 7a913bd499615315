/*
 * Binds the grid fragment layout, whose root is a ProgressLayout holding a swipe-to-refresh layout
 * and the grid.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.Binding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

public final class FragmentGridBinding implements Binding {

    public final ProgressLayout progressLayout;
    public final SwipeRefreshLayout swipeLayout;
    public final CustomVerticalGridView grid;

    private FragmentGridBinding(View root) {
        // The cast requires the layout root to be a ProgressLayout, and getRoot returns that same
        // view.
        progressLayout = (ProgressLayout) root;
        swipeLayout = root.findViewById(R.id.swipeLayout);
        grid = root.findViewById(R.id.grid);
    }

    public static FragmentGridBinding inflate(LayoutInflater inflater) {
        return new FragmentGridBinding(inflater.inflate(R.layout.fragment_grid, null));
    }

    @Override
    public View getRoot() {
        return progressLayout;
    }
}
