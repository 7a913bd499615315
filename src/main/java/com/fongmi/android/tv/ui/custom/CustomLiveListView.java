/*
 * A ListView whose setSelectedPosition calls setSelection, which jumps to the row without
 * animating.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomLiveListView extends ListView {
    public CustomLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedPosition(int position) {
        setSelection(position);
    }
}
