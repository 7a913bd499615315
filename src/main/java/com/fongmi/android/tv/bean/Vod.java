/*
 * A video item read from and written back to JSON under vod_id, vod_name and vod_remarks; site is
 * set by callers after parsing.
 */
package com.fongmi.android.tv.bean;

import org.json.JSONObject;

import java.util.Map;

public class Vod {

    public String vodId = "", vodName = "", vodRemarks = "";
    public Site site;

    public static Vod objectFrom(JSONObject object) {
        Vod vod = new Vod();
        vod.vodId = object.optString("vod_id");
        vod.vodName = object.optString("vod_name");
        vod.vodRemarks = object.optString("vod_remarks");
        return vod;
    }

    public JSONObject toJson() {
        // Map.of rejects null values, so this throws if any of the three fields was set to null.
        return new JSONObject(Map.of("vod_id", vodId, "vod_name", vodName, "vod_remarks", vodRemarks));
    }

    @Override
    public String toString() {
        return vodName;
    }
}
