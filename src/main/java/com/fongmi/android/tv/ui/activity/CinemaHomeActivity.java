/*
 * Shows a home listing of types and videos, then, if started with a "title" extra, looks for a
 * video of that name. Loading goes through HomeActivity.load into a MultiCallback. Matching scans
 * a copy of the adapter's items on a pool thread and posts a BackgroundTask with the outcome, the
 * title and the nearest name.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import app.player.BackgroundTask;
import app.tv.dispatch.MultiCallback;

import base.BaseActivity;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.databinding.ActivityCinemaHomeBinding;
import com.fongmi.android.tv.ui.adapter.TypeAdapter;
import com.fongmi.android.tv.ui.adapter.VodAdapter;
import com.fongmi.android.tv.utils.TaskPool;

import java.util.ArrayList;

import match.MatchResult;

public class CinemaHomeActivity extends BaseActivity {

    public final VodAdapter vodAdapter = new VodAdapter();
    public final TypeAdapter typeAdapter = new TypeAdapter();
    public ActivityCinemaHomeBinding binding;
    public Result homeResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCinemaHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vodList.setAdapter(vodAdapter);
        binding.typeList.setAdapter(typeAdapter);
        MultiCallback observer = new MultiCallback(this, 15);
        String title = getIntent().getStringExtra("title");
        HomeActivity.load(result -> {
            observer.s(result);
            // Matching waits until the result has been passed to the observer, and is skipped when
            // no title was given.
            if (title != null) match(title);
        });
    }

    public void selectType(int position) {
        binding.typeList.setItemChecked(position, true);
    }

    public void match(String title) {
        // Copied on the calling thread, so the background scan does not read the adapter's list
        // while it changes.
        ArrayList<Vod> items = new ArrayList<Vod>(vodAdapter.items);
        TaskPool.executor.execute(() -> {
            MatchResult result = new MatchResult(null, null);
            String near = "";
            for (Vod vod : items) {
                // An exact name match is kept, with the last one winning if there are several;
                // otherwise the last name containing the title becomes near. For example, title
                // "Abc" over "Abc 2" and "Abc" gives an exact match with near "Abc 2".
                if (vod.vodName.equals(title)) result = new MatchResult(title, vod.vodRemarks);
                else if (vod.vodName.contains(title)) near = vod.vodName;
            }
            App.post(new BackgroundTask(this, result, title, near, 17));
        });
    }

    public void showMatch(String matchedTitle, String title) {
        // Shows the two strings on separate lines.
        binding.match.setText(matchedTitle + "\n" + title);
    }

    public void showEmpty() {
        binding.match.setText(R.string.error_empty);
    }
}
