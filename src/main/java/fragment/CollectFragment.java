/*
 * A grid fragment whose PageLoader reports through MultiCallback code 11, and which appends each
 * delivered batch of Vod items after those already shown.
 */
package fragment;

import app.tv.dispatch.MultiCallback;

import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.model.PageLoader;

import java.util.List;

public class CollectFragment extends GridFragment {

    public CollectFragment() {
        pageLoader = new PageLoader(new MultiCallback(this, 11));
    }

    public void addVideos(List<Vod> list) {
        adapter.addAll(adapter.size(), list);
    }
}
