/*
 * Turns a JSON array string into an a0_2 list of M_2 items, building each item through
 * ItemFactory.
 */
package media;

import O4.a0_2;

import item.ItemFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON array of item objects; bad input gives an empty list.
 */
public final class ItemParser {

    public static a0_2 parse(String encoded) {
        ArrayList<Object> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(encoded);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // id is required, and a missing id throws. playable defaults to true, browsable to
                // false, mediaType to 0 and title to an empty string. subtitle and artworkUri
                // default to null, and extras are always null.
                items.add(ItemFactory.create(o.getString("id"), o.optBoolean("browsable"), o.optBoolean("playable", true), o.optInt("mediaType"),
                        o.optString("title"), o.optString("subtitle", null), o.optString("artworkUri", null), null));
            }
        } catch (JSONException e) {
            // A bad element also discards the items already parsed, so the result holds either
            // every item or none.
            items.clear();
        }
        return new a0_2(items);
    }
}
