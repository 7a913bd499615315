package com.fongmi.android.tv.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Group;
import java.util.ArrayList;

public class LiveAdapter extends BaseAdapter {
    public final ArrayList items = new ArrayList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView text = view != null ? (TextView) view : new TextView(parent.getContext());
        Object item = items.get(position);
        text.setText(item instanceof Group ? ((Group) item).name : ((Channel) item).name);
        return text;
    }

    public void notifyItemInserted(int position) {
        notifyDataSetChanged();
    }
}
