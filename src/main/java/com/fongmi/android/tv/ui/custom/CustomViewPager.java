/*
 * A FrameLayout that keeps a PagerAdapter. Setting the adapter gives it an observer that requests
 * a new layout whenever the adapter reports a change. The adapter has a single observer slot, so
 * the last pager it was set on receives its changes.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pager.PagerAdapter;

public class CustomViewPager extends FrameLayout {

    private PagerAdapter adapter;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        // The adapter must not be null, because its observer field is set next.
        this.adapter = adapter;
        adapter.pagerObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                requestLayout();
            }
        };
    }
}
