/*
 * A named list of live channels with a password field, built either from a string resource or from
 * a JSON array of groups that each hold a nested channel array.
 */
package com.fongmi.android.tv.bean;

import com.fongmi.android.tv.utils.ResUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;

public class Group {
    public String name;
    public String pass = "";
    public boolean keep;
    public final List<Channel> channel = new ArrayList<>();

    public Group(String name) {
        this.name = name;
    }

    public static Group create(int resId) {
        Group group = new Group(ResUtil.getString(resId));
        // Groups made from a resource are marked keep, unlike those parsed from JSON.
        group.keep = true;
        return group;
    }

    public static List<Group> arrayFrom(String json) {
        List<Group> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Group group = new Group(object.optString("name"));
                // A missing "pass" becomes an empty string, matching the field's default.
                group.pass = object.optString("pass");
                JSONArray items = object.optJSONArray("channel");
                // A group without a "channel" array is still added, with no channels.
                for (int j = 0; items != null && j < items.length(); j++) group.channel.add(Channel.objectFrom(items.getJSONObject(j)));
                list.add(group);
            }
        } catch (JSONException ignored) {
        }
        // A malformed element stops parsing, but the groups already read are kept and returned.
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPass() {
        return pass;
    }

    public List<Channel> getChannel() {
        return channel;
    }

    public boolean isKeep() {
        return keep;
    }
}
