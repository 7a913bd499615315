/*
 * A GridView whose scrollToPosition jumps to the item through setSelection, without animating.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomVerticalGridView extends GridView {

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }
}
