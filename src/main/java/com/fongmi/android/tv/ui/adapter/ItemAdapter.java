/*
 * A ListView adapter over a raw list that shows each item in a new TextView, with text from
 * text(), which subclasses override.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {

    /**
     * Public, so callers fill it directly and must then call notifyDataSetChanged.
     */
    public final ArrayList items = new ArrayList();

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // A new view every time; the recycled view passed in is ignored.
        TextView text = new TextView(parent.getContext());
        text.setText(text(items.get(position)));
        return text;
    }

    protected String text(Object item) {
        // A null item shows as "null".
        return String.valueOf(item);
    }

    public void notifyItemInserted(int position) {
        // Any insert redraws the whole list; the position is ignored.
        notifyDataSetChanged();
    }
}
