package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import base.BaseActivity;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.adapter.ItemAdapter;
import com.fongmi.android.tv.ui.adapter.SortAdapter;

import java.util.Collections;

/** Extra "url": the episodes as "name$link#name$link". */
public class VideoActivity extends BaseActivity {

    public final History history = new History();
    public final ItemAdapter episodeAdapter = new ItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ((ListView) findViewById(R.id.sort)).setAdapter(new SortAdapter(this));
        ((ListView) findViewById(R.id.episode)).setAdapter(episodeAdapter);
        refreshEpisodes(false);
    }

    public void refreshEpisodes(boolean focus) {
        episodeAdapter.items.clear();
        String url = getIntent().getStringExtra("url");
        if (url != null) for (String item : url.split("#")) episodeAdapter.items.add(item.split("\\$")[0]);
        if (history.isRevSort()) Collections.reverse(episodeAdapter.items);
        episodeAdapter.notifyDataSetChanged();
        if (focus) findViewById(R.id.episode).requestFocus();
    }
}
