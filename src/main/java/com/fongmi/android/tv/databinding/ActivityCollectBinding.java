/*
 * Binds the collect layout, whose root view is the pager itself.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.Binding;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.custom.CustomViewPager;

public final class ActivityCollectBinding implements Binding {

    public final CustomViewPager pager;

    private ActivityCollectBinding(View root) {
        // The cast requires the layout root to be a CustomViewPager; any other root throws
        // ClassCastException during inflate.
        pager = (CustomViewPager) root;
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater) {
        return new ActivityCollectBinding(inflater.inflate(R.layout.activity_collect, null));
    }

    @Override
    public View getRoot() {
        return pager;
    }
}
