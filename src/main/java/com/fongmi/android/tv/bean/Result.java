/*
 * The parsed answer of a source: video items, categories, an optional style, page count and
 * message, plus url and format when built for playback. objectFrom tolerates null or broken JSON,
 * and toString writes only the item list back out.
 */
package com.fongmi.android.tv.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Result {

    private List<Vod> list = new ArrayList<>();
    private final List<Class> types = new ArrayList<>();
    private Style style;
    private String url, format;
    public int pagecount;
    public String msg = "";

    public static Result objectFrom(String json) {
        Result result = new Result();
        try {
            // A null body is read as an empty object, giving an empty Result with pagecount 0 and
            // an empty msg.
            JSONObject object = new JSONObject(json == null ? "{}" : json);
            JSONArray list = object.optJSONArray("list"), types = object.optJSONArray("class");
            for (int i = 0; list != null && i < list.length(); i++) result.list.add(Vod.objectFrom(list.getJSONObject(i)));
            for (int i = 0; types != null && i < types.length(); i++) result.types.add(Class.objectFrom(types.getJSONObject(i)));
            // A "style" value that is not an object throws and ends parsing, leaving pagecount and
            // msg unset while the items already read stay.
            if (object.has("style")) result.style = new Style(object.getJSONObject("style").optString("type"));
            // pagecount defaults to 0 when missing, which PageLoader.update treats as having no
            // further pages.
            result.pagecount = object.optInt("pagecount");
            result.msg = object.optString("msg");
        } catch (JSONException ignored) {
        }
        return result;
    }

    public List<Vod> getList() {
        return list;
    }

    public void setList(List<Vod> list) {
        this.list = list;
    }

    public List<Class> getTypes() {
        return types;
    }

    /**
     * The parsed style wins; the argument is only a fallback and may itself be null.
     */
    public Style getStyle(Style style) {
        return this.style != null ? this.style : style;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public String toString() {
        JSONArray array = new JSONArray();
        for (Vod vod : list) array.put(vod.toJson());
        // Only the list is written, so two items give {"list":[{...},{...}]}, and types, style and
        // paging are dropped.
        return "{\"list\":" + array + "}";
    }
}
