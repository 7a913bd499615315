/*
 * Shows one of two children, the content or the empty view.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Child 0: content; child 1: empty view. */
public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only an empty first load shows the empty view: showContent(0, true) hides the content, while
     * showContent(0, false) keeps it visible.
     */
    public void showContent(int size, boolean first) {
        getChildAt(0).setVisibility(size == 0 && first ? GONE : VISIBLE);
        getChildAt(1).setVisibility(size == 0 && first ? VISIBLE : GONE);
    }
}
