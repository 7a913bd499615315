/*
 * Builds the home screen from the configured home site. The recommend list starts with a heading
 * and a "progress" marker, and rows of videos are appended after them. A category list opens a
 * TypeFragment for the home site and the chosen type. A search button opens CollectActivity with
 * the keyword. On create it reuses the last saved Config if there is one, or else loads at once;
 * setConfig fetches the config text on TaskPool, feeds it to VodConfig, then loads on the main
 * thread. getHome, load and rows are static so other code can call them with its own observer.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.B_2;

import app.dialog.SearchDialog;
import app.runnable.DispatchRunnable;
import app.tv.dispatch.MultiCallback;
import app.ui.ClickListener;

import base.BaseActivity;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.model.PageLoader;
import com.fongmi.android.tv.ui.adapter.TypeAdapter;
import com.fongmi.android.tv.utils.TaskPool;

import config.VodConfig;
import fragment.TypeFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.ConfigListener;

import net.HttpClient;

import prompt.DialogHost;

public class HomeActivity extends BaseActivity implements ConfigListener {

    /**
     * An Integer item is taken as a string resource id and set with setText(int), so the
     * R.string.home_recommend heading shows its text, not a number; other items keep the text
     * super.getView gave them.
     */
    public final ArrayObjectAdapter adapter = new ArrayObjectAdapter() {
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            TextView text = (TextView) super.getView(position, view, parent);
            if (getItem(position) instanceof Integer id) text.setText(id);
            return text;
        }
    };
    public final TypeAdapter typeAdapter = new TypeAdapter();
    public final DialogHost dialogHost = new DialogHost(this);
    public Result homeResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.menu).setOnClickListener(new ClickListener(this, 4));
        findViewById(R.id.search).setOnClickListener(v -> new SearchDialog(this, keyword -> startActivity(new Intent(this, CollectActivity.class).putExtra("keyword", keyword))).show());
        ((ListView) findViewById(R.id.type)).setAdapter(typeAdapter);
        ((ListView) findViewById(R.id.type)).setOnItemClickListener((parent, view, position, id) -> {
            Bundle args = new Bundle();
            // The home key is read at click time, so after a config reload the fragment queries
            // the new home site.
            args.putString("key", getHome().key);
            args.putString("typeId", ((Class) typeAdapter.getItem(position)).typeId);
            TypeFragment fragment = new TypeFragment();
            fragment.setArguments(args);
            getFragmentManager().beginTransaction().replace(R.id.page, fragment).commit();
        });
        ((ListView) findViewById(R.id.recycler)).setAdapter(adapter);
        // Index 0 holds the heading id and index 1 the "progress" marker; addRecommend appends
        // rows after them at adapter.size().
        adapter.addAll(0, Arrays.asList(R.string.home_recommend, "progress"));
        Config config = Config.last();
        if (config != null) setConfig(config);
        else load(new MultiCallback(this, 0));
    }

    @Override
    public void setConfig(Config config) {
        TaskPool.executor.execute(() -> {
            try {
                // A url such as "file:tv/a.json" drops the five characters of "file:" and reads
                // tv/a.json under external storage; any other url is fetched with
                // HttpClient.getString.
                VodConfig.instance.load(config.url.startsWith("file:") ? Files.readString(new File(Environment.getExternalStorageDirectory(), config.url.substring(5)).toPath()) : HttpClient.getString(config.url, null));
            } catch (Exception e) {
                // A read or parse failure is posted to the main thread as a DispatchRunnable and
                // does not stop the load below.
                App.post(new DispatchRunnable(e, 8));
            }
            // The load always follows the attempt, posted back to the main thread, using whatever
            // sites VodConfig holds by then.
            App.post(() -> load(new MultiCallback(this, 0)));
        });
    }

    /**
     * getSite returns a new Site when no key matches, so this never gives null.
     */
    public static Site getHome() {
        return VodConfig.instance.getSite(VodConfig.instance.home);
    }

    public static void load(B_2 observer) {
        String api = getHome().api;
        // An empty api is passed to PageLoader.load as null.
        PageLoader.load(api.isEmpty() ? null : api, observer);
    }

    /**
     * Splits the list into sublist rows of five: 12 items give rows of 5, 5 and 2, and an empty
     * list gives no rows.
     */
    public static List<List<Vod>> rows(List<Vod> list) {
        List<List<Vod>> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 5) rows.add(list.subList(i, Math.min(i + 5, list.size())));
        return rows;
    }

    public void addRecommend(Result result) {
        adapter.addAll(adapter.size(), rows(result.getList()));
        // A non-empty message is shown in a dialog titled with the home site's name.
        if (!result.msg.isEmpty()) dialogHost.show(getHome().name, result.msg);
    }

    /**
     * Replaces the whole category list instead of appending to it, then redraws.
     */
    public void setTypes(List<Class> types) {
        typeAdapter.items.clear();
        typeAdapter.items.addAll(types);
        typeAdapter.notifyDataSetChanged();
    }
}
