/*
 * Holds the parsed configuration in one shared static instance: the site, parse and live lists
 * plus the key of the home site. load rebuilds all three lists from JSON text and resets home.
 * getSite finds a site by key. The activities read the lists and home straight from this instance.
 */
package config;

import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Style;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VodConfig {

    public static VodConfig instance = new VodConfig();
    public final List<Site> sites = new ArrayList<>();
    public final List<Parse> parses = new ArrayList<>();
    public final List<Live> lives = new ArrayList<>();
    public String home = "";

    public Site getSite(String key) {
        for (Site site : sites) if (site.key.equals(key)) return site;
        // No match gives a new empty Site, never null.
        return new Site();
    }

    /** Sites (key, name, api, style), parses (name, type, url) and lives (url, api, header, epg); the first site is home. */
    public void load(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Any of the three arrays may be missing; optJSONArray then gives null and that loop is
        // skipped.
        JSONArray list = object.optJSONArray("sites"), parse = object.optJSONArray("parses"), live = object.optJSONArray("lives");
        // The lists are cleared before parsing, so a JSONException partway through leaves them
        // partly filled.
        sites.clear();
        parses.clear();
        lives.clear();
        for (int i = 0; list != null && i < list.length(); i++) {
            // object is reused for each entry; getJSONObject throws if an entry is not an object.
            object = list.getJSONObject(i);
            Site site = new Site();
            site.key = object.optString("key");
            site.api = object.optString("api");
            site.name = object.optString("name");
            // Only the style's "type" is read; without "style", site.style stays as Site sets it.
            if (object.has("style")) site.style = new Style(object.getJSONObject("style").optString("type"));
            sites.add(site);
        }
        for (int i = 0; parse != null && i < parse.length(); i++) {
            object = parse.getJSONObject(i);
            // opt defaults apply: a missing name or url becomes an empty string, and a missing
            // type becomes 0.
            parses.add(new Parse(object.optString("name"), object.optInt("type"), object.optString("url")));
        }
        for (int i = 0; live != null && i < live.length(); i++) {
            object = live.getJSONObject(i);
            Live item = new Live(object.optString("url"));
            item.api = object.optString("api");
            JSONObject header = object.optJSONObject("header");
            // Every header field is copied as a string into the live's headers.
            if (header != null) header.keys().forEachRemaining(key -> item.headers.put(key, header.optString(key)));
            // A present "epg" adds one entry to epgXml.
            if (object.has("epg")) item.epgXml.add(object.optString("epg"));
            lives.add(item);
        }
        // Home is reset to the first site's key on every load, so an earlier home is not kept.
        home = sites.isEmpty() ? "" : sites.get(0).key;
    }
}
