/*
 * Loads one page of results per request and asks for the next page when a list is scrolled to its
 * end. Each fetch runs on the TaskPool executor, and its result is handed to the observer through
 * App.post.
 */
package com.fongmi.android.tv.model;

import android.widget.AbsListView;

import androidx.lifecycle.B_2;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.utils.TaskPool;

import net.HttpClient;

public class PageLoader implements AbsListView.OnScrollListener {

    public final B_2 observer;
    public String url;
    public int page = 1;
    public boolean hasMore = true;

    public PageLoader(B_2 observer) {
        this.observer = observer;
    }

    public static void load(String url, B_2 observer) {
        TaskPool.executor.execute(() -> {
            // A null url skips the request and delivers a null result.
            Result result = url == null ? null : Result.objectFrom(HttpClient.getString(url, null));
            App.post(() -> observer.s(result));
        });
    }

    public void load() {
        // The page is appended as "&pg=", so url must already contain a query; for example,
        // "...?wd=x" at page 2 becomes "...?wd=x&pg=2".
        load(url + "&pg=" + page, observer);
    }

    public void update(Result result) {
        // Must be called with each loaded result to allow more loading again; for example, page 2
        // of pagecount 3 keeps hasMore true, and page 3 turns it off.
        hasMore = page < result.pagecount;
    }

    public void loadMore() {
        // Cleared before loading, so repeated scroll callbacks don't request another page until
        // update runs.
        hasMore = false;
        page++;
        load();
    }

    public void onScroll(AbsListView view, int first, int count, int total) {
        // Fires when the visible rows reach the item count; for example, first 10 plus count 5
        // reaches total 15.
        if (hasMore && total > 0 && first + count >= total) loadMore();
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }
}
