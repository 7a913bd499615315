/*
 * Serves two roles through the same untyped fields, chosen by constructor: a view binding whose
 * kind picks the root's layout type, or a playback source record with name, url, headers, DRM,
 * subtitles, danmaku text, comment list and metadata. The record's headers and comment list are
 * filled lazily, so either can start as null. getRoot needs primary to hold the root view, as only
 * the view constructor leaves it.
 */
package app.player2;

import app.action.ItemAction;
import app.binding.Binding;
import app.media.Metadata;
import app.predicate.KeyFilter;
import app.setting.SettingsStore;
import app.web.WebUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Drm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DanmakuSource implements Binding {
    public final int kind;

    public  Object primary;
    public  Object secondary;
    public  Object tertiary;
	public  Object comments;
    public  Object quaternary;
    public  Object url;
    public final Object name;       
    public final Object drm;


    /**
     * ClickListener reads secondary and url as sliders and tertiary and drm as their labels, so
     * view1, view5, view2 and view6 must be of those types.
     */
    public DanmakuSource(ViewGroup group, View view, View view1, View view2, View view3, View view4, View view5,
            View view6, int kind) 
    {
        this.kind      = kind;
        this.primary   = group;
        this.comments  = view;
        this.secondary = view1;
        this.tertiary  = view2;
        this.quaternary = view3;
        this.name      = view4;
        this.url       = view5;
        this.drm       = view6;
    }

	public void applyUserAgent() {
		
        // A null map is replaced with a new HashMap and stored back, so later readers of primary
        // see the same map.
        var headers = (Map<String, String>) primary;
        if (headers == null) 
            primary = headers = new HashMap<>();

        // The User-Agent entry is added only when no key passes KeyFilter(3). The saved "ua"
        // setting wins when non-empty, otherwise WebUtil's default is used.
        boolean missingUserAgent = headers.keySet().stream().noneMatch(new KeyFilter(3));
        if (missingUserAgent) 
            headers.put("User-Agent", !SettingsStore.getString("ua").isEmpty() ? SettingsStore.getString("ua") : WebUtil.getUserAgent());
			
	}

	public void addDanmaku(Danmaku danmaku) {
		
        // Same lazy pattern as the headers: a null list becomes a new ArrayList kept in comments.
        var list = (List<Danmaku>) comments;
        if (list == null) 
            comments = list = new ArrayList<>();

        // Empty or already-present entries, found by equals through contains, are not added. New
        // ones go to index 0, so the newest is first.
        if (!danmaku.isEmpty() && !list.contains(danmaku)) {
            list.add(0, danmaku);
        }

        // Runs for every list item even when the given danmaku was skipped as empty or duplicate.
        list.forEach(new ItemAction(danmaku, 1));
			
		
	}

    @Override public View  getRoot() 
    {
    switch (kind) {
        default: 
            return (LinearLayoutCompat) primary;
        case 1: 
            return (RelativeLayout) primary;
        case 2: case 3:
            return (LinearLayoutCompat) primary;
        }
    }       


	public DanmakuSource(String name,
                         String url, Map<String, String> headers, String danmaku, 
                         Drm drm, List subs, List<Danmaku> comments, Metadata source) 
    {
        // This constructor always yields kind 0, even though getRoot also uses kind 0 for the
        // default layout branch.
        this.kind    = 0;

        this.name    = name;
        this.url     = url;
		this.drm     = drm;
        this.secondary = subs;
        this.quaternary = danmaku;

        this.primary = headers;
        this.comments = comments;
        this.tertiary = source;
     
	}  

}
