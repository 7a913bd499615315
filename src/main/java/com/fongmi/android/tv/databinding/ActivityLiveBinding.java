/*
 * Holds the live screen's root together with its group and channel list views, found once after
 * inflation.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import app.binding.Binding;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.custom.CustomLiveListView;

public final class ActivityLiveBinding implements Binding {
    public final View root;
    public final CustomLiveListView groupList;
    public final CustomLiveListView channelList;

    private ActivityLiveBinding(View root) {
        this.root = root;
        groupList = root.findViewById(R.id.groupList);
        channelList = root.findViewById(R.id.channelList);
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent leaves attaching the root to the caller, for example through
        // setContentView with getRoot.
        return new ActivityLiveBinding(inflater.inflate(R.layout.activity_live, null));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
