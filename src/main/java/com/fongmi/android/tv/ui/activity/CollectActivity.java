/*
 * Searches every configured site for the keyword at once and feeds each answer into one
 * MultiCallback, tagging every returned video with the site it came from. A single CollectFragment
 * is shown in the pager at every position, and its page loader is pointed at the first site's
 * search url.
 */
package com.fongmi.android.tv.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import app.tv.dispatch.MultiCallback;

import base.BaseActivity;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.databinding.ActivityCollectBinding;
import com.fongmi.android.tv.model.PageLoader;
import com.fongmi.android.tv.ui.adapter.CollectAdapter;

import config.VodConfig;
import fragment.CollectFragment;
import pager.PagerAdapter;

/** Extra "keyword". More pages come from the first site. */
public class CollectActivity extends BaseActivity {

    public static int current;
    public final CollectAdapter collectAdapter = new CollectAdapter();
    public ActivityCollectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((ListView) findViewById(R.id.collect)).setAdapter(collectAdapter);
        CollectFragment fragment = new CollectFragment();
        // The fragment is added once, and the pager adapter returns that same object for every
        // position.
        getFragmentManager().beginTransaction().add(R.id.pager, fragment).commit();
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return fragment;
            }
        });
        MultiCallback observer = new MultiCallback(this, 16);
        for (Site site : VodConfig.instance.sites) {
            // The keyword is URL-encoded onto the site's api; for example, api "/s" with "a b"
            // gives "/s?wd=a%20b".
            String url = site.api + "?wd=" + Uri.encode(getIntent().getStringExtra("keyword"));
            // Only the first site's url is kept, because later iterations find it already set.
            if (fragment.pageLoader.url == null) fragment.pageLoader.url = url;
            // Each site's request runs separately, so the answers may reach the observer in any
            // order.
            PageLoader.load(url, result -> {
                // Each Vod gets its site before the observer sees it, so code that reads vod.site,
                // such as Collect.toString, finds it set.
                for (Vod vod : ((Result) result).getList()) vod.site = site;
                observer.s(result);
            });
        }
    }
}
