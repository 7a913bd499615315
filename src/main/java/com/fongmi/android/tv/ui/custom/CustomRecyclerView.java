/*
 * A ListView whose scrollToPosition jumps to the row through setSelection; ListDialog shows its
 * items in one.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomRecyclerView extends ListView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }
}
