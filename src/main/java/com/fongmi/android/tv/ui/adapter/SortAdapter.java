/*
 * A one-row list whose row is a sort button; a click goes to a ClickListener of kind 19 on this
 * adapter, which keeps the activity in listener.
 */
package com.fongmi.android.tv.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.ui.ClickListener;

public class SortAdapter extends ItemAdapter {

    public final Activity listener;

    public SortAdapter(Activity listener) {
        this.listener = listener;
        // The activity itself is the only item, so getCount is 1 and one button is shown.
        items.add(listener);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageButton sort = new ImageButton(parent.getContext());
        sort.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        sort.setOnClickListener(new ClickListener(this, 19));
        return sort;
    }
}
