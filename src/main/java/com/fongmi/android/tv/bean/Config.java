/*
 * Remembers which config url and type were used, in a most-recent-last list in the settings store,
 * so last can restore the latest choice.
 */
package com.fongmi.android.tv.bean;

import app.setting.SettingsStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configs are kept as a JSON list under "configs"; find moves a url and type pair to its end, last reads the last one.
 */
public final class Config {
    public String url;
    public int type;

    private Config(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public static Config find(String url, int type) {
        Config item = new Config(url, type);
        try {
            String saved = SettingsStore.getString("configs");
            // An empty setting is read as an empty list. Any JSON error skips the save, but the
            // new Config is still returned.
            JSONArray list = new JSONArray(saved.isEmpty() ? "[]" : saved);
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                // Removes every earlier entry with the same url and type. Stepping i back
                // re-checks the element that shifted into slot i; for example, removing index 2 of
                // 5 moves the old index 3 to 2.
                if (url.equals(o.getString("url")) && o.getInt("type") == type) list.remove(i--);
            }
            SettingsStore.save(list.put(new JSONObject().put("url", url).put("type", type)).toString(), "configs");
        } catch (JSONException ignored) {
        }
        return item;
    }

    /** The last config saved, or null. */
    public static Config last() {
        try {
            JSONArray list = new JSONArray(SettingsStore.getString("configs"));
            // An empty list gives index -1, which throws JSONException and so yields null, as does
            // an empty or unparsable setting.
            JSONObject o = list.getJSONObject(list.length() - 1);
            return new Config(o.getString("url"), o.getInt("type"));
        } catch (JSONException e) {
            return null;
        }
    }
}
