/*
 * Shows a copy of the given list in a CustomRecyclerView and posts a DispatchRunnable of its kind
 * each time it is shown. The public constructor uses kind 6, and subclasses pass their own.
 */
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.runnable.DispatchRunnable;

import base.BaseDialog;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseDialog {
    public final Views binding;
    public final Adapter adapter;

    public ListDialog(Context context, List<?> items) {
        this(context, items, 6);
    }

    ListDialog(Context context, List<?> items, int kind) {
        super(context);
        binding = new Views(context);
        // The items are copied into a new list, so later changes to the caller's list do not
        // appear.
        binding.recycler.setAdapter(adapter = new Adapter(context, new ArrayList<>(items)));
        setContentView(binding.recycler);
        // Runs on every show, posted to the main thread.
        setOnShowListener(d -> App.post(new DispatchRunnable(this, kind)));
    }

    public static class Views {
        public final CustomRecyclerView recycler;

        Views(Context context) {
            recycler = new CustomRecyclerView(context, null);
        }
    }

    public static class Adapter extends ArrayAdapter<Object> {
        public final ArrayList<Object> items;
        /**
         * Starts at 0 and is not changed here.
         */
        public int selectedPosition;

        Adapter(Context context, ArrayList<Object> items) {
            super(context, android.R.layout.simple_list_item_1, items);
            this.items = items;
        }
    }
}
