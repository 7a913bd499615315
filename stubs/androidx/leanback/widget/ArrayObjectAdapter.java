// Stand-in for leanback's ArrayObjectAdapter: a list of rows, shown as text.
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayObjectAdapter extends BaseAdapter {

    private final ArrayList<Object> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public void addAll(int index, Collection items) {
        this.items.addAll(index, items);
        notifyDataSetChanged();
    }

    public void remove(Object item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    /**
     * Throws if position plus count passes the end, while leanback's removeItems clamps count to
     * the rows left.
     */
    public void removeItems(int position, int count) {
        items.subList(position, position + count).clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setText(String.valueOf(items.get(position)));
        return text;
    }
}
