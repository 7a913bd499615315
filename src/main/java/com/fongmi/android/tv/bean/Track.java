/*
 * find and save round-trip the same four fields of each entry, so a list saved for a key is read
 * back in the same order.
 */
package com.fongmi.android.tv.bean;

import app.setting.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chosen tracks of a stream, kept as a JSON list under "track_" + key.
 */
public final class Track {
    public int type;
    public int group;
    public int track;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public static List<Track> find(String key) {
        List<Track> items = new ArrayList<>();
        try {
            String saved = SettingsStore.getString("track_" + key);
            // A key that was never saved reads as an empty list.
            JSONArray list = new JSONArray(saved.isEmpty() ? "[]" : saved);
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                Track item = new Track();
                item.type = o.getInt("type");
                item.group = o.getInt("group");
                item.track = o.getInt("track");
                // An entry missing any of the four fields throws and ends reading, returning only
                // the entries before it.
                item.selected = o.getBoolean("selected");
                items.add(item);
            }
        } catch (JSONException ignored) {
        }
        return items;
    }

    public static void save(String key, List<Track> items) {
        JSONArray list = new JSONArray();
        try {
            // If building an entry fails, the entries added so far are still saved below.
            for (Track item : items) list.put(new JSONObject().put("type", item.type).put("group", item.group).put("track", item.track).put("selected", item.selected));
        } catch (JSONException ignored) {
        }
        // Saving overwrites the whole list for the key. An empty items list stores "[]", which
        // find reads back as no tracks.
        SettingsStore.save(list.toString(), "track_" + key);
    }
}
