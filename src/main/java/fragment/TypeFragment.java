/*
 * Grid for one category of one site. The arguments saved by setArguments pick the site and the
 * type. onCreateView builds the video-list URL from them and starts loading before the grid itself
 * exists. Results come back through MultiCallback code 12 into addRows. setArguments must
 * therefore run before the view is created, or q is still null when the URL is built.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tv.dispatch.MultiCallback;

import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.model.PageLoader;
import com.fongmi.android.tv.ui.activity.HomeActivity;

import config.VodConfig;

import java.util.HashMap;
import java.util.List;

/** Arguments: "key" (site), "typeId", "folder", "style". */
public class TypeFragment extends GridFragment {

    public final HashMap<String, String> filters = new HashMap<>();
    public Bundle q;

    public TypeFragment() {
        pageLoader = new PageLoader(new MultiCallback(this, 12));
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Kept in q so that onCreateView can read the site key and the typeId.
        q = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageLoader.url = VodConfig.instance.getSite(q.getString("key")).api + "?ac=videolist&t=" + q.getString("typeId");
        pageLoader.load();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void addRows(List<Vod> list, Style style) {
        // The list is first turned into rows by HomeActivity.rows, and the rows are appended after
        // the existing items.
        adapter.addAll(adapter.size(), HomeActivity.rows(list));
    }
}
