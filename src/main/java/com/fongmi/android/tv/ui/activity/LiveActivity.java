/*
 * Lists the live groups and their channels from the first configured Live. On create it calls
 * f_2.loadGroups and f_2.matchesEpg on TaskPool, keeps the latter in epg, then on the main thread
 * sorts the groups into listed ones and hiddenGroups and selects the first listed group. Clicking
 * a group fills the channel list, and clicking a channel calls f_2.resolveResult on the pool. A
 * long press opens a LivePassDialog. The groups button hands the list to GroupDialog through
 * GroupHolder.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import app.dialog.LivePassDialog;
import base.BaseActivity;
import com.bumptech.glide.f_2;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.databinding.ActivityLiveBinding;
import com.fongmi.android.tv.ui.adapter.LiveAdapter;
import com.fongmi.android.tv.utils.TaskPool;
import config.VodConfig;
import data.GroupHolder;
import dialog.GroupDialog;
import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity {
    /**
     * Static, so it is shared beyond this activity; it is null when VodConfig has no lives.
     */
    public static Live live;
    public ActivityLiveBinding binding;
    public final LiveAdapter groupAdapter = new LiveAdapter();
    public final LiveAdapter channelAdapter = new LiveAdapter();
    /**
     * Groups with a non-empty pass, kept out of groupAdapter so they are not listed.
     */
    public final List<Group> hiddenGroups = new ArrayList<>();
    public Group currentGroup;
    public boolean epg;
    public Result result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.groupList.setAdapter(groupAdapter);
        binding.channelList.setAdapter(channelAdapter);
        binding.groupList.setOnItemClickListener((p, v, i, id) -> selectGroup((Group) groupAdapter.items.get(i)));
        binding.groupList.setOnItemLongClickListener((p, v, i, id) -> {
            new LivePassDialog(this).show();
            return true;
        });
        findViewById(R.id.groups).setOnClickListener(v -> {
            // A fresh GroupHolder replaces the shared instance each time, so GroupDialog, which
            // reads GroupHolder.instance when constructed, sees the current groups and selection.
            GroupHolder holder = GroupHolder.instance = new GroupHolder();
            holder.groups.addAll(groupAdapter.items);
            holder.current = currentGroup;
            new GroupDialog(this).show();
        });
        binding.channelList.setOnItemClickListener((p, v, i, id) -> play((Channel) channelAdapter.items.get(i)));
        // Only the first live is ever used.
        live = VodConfig.instance.lives.isEmpty() ? null : VodConfig.instance.lives.get(0);
        if (live != null) TaskPool.executor.execute(() -> {
            f_2.loadGroups(live);
            epg = f_2.matchesEpg(live);
            // setGroups changes adapters, so it is posted back to the main thread.
            App.post(() -> setGroups(live.getGroups()));
        });
    }

    private void setGroups(List<Group> groups) {
        // Each group goes to exactly one list: an empty pass makes it visible, any other pass
        // hides it.
        for (Group group : groups) (group.getPass().isEmpty() ? groupAdapter.items : hiddenGroups).add(group);
        groupAdapter.notifyDataSetChanged();
        // With no visible group, no group is selected and the channel list stays empty.
        if (!groupAdapter.items.isEmpty()) selectGroup((Group) groupAdapter.items.get(0));
    }

    public void selectGroup(Group group) {
        currentGroup = group;
        channelAdapter.items.clear();
        channelAdapter.items.addAll(group.getChannel());
        channelAdapter.notifyDataSetChanged();
    }

    private void play(Channel channel) {
        // The returned Result is written to the result field from the pool thread.
        TaskPool.executor.execute(() -> result = f_2.resolveResult(channel));
    }
}
