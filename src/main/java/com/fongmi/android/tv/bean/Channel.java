/*
 * A live channel read from a JSON object that can turn itself into a playback Result carrying its
 * url and format.
 */
package com.fongmi.android.tv.bean;

import org.json.JSONObject;
import java.util.Locale;

public class Channel {
    public String name;
    public String url;
    public String format;

    public Channel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public static Channel objectFrom(JSONObject object) {
        Channel channel = new Channel(object.optString("name"), object.optString("url"));
        // A missing "format" key leaves format null rather than empty, so result() passes null on
        // to setFormat.
        channel.format = object.optString("format", null);
        return channel;
    }

    public Result result() {
        Result result = new Result();
        result.setUrl(url);
        result.setFormat(format);
        return result;
    }

    /**
     * Case-insensitive scheme check using the root locale; a null url throws here.
     */
    public boolean isRtsp() {
        return url.toLowerCase(Locale.ROOT).startsWith("rtsp");
    }
}
