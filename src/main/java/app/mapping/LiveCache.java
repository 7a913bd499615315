/*
 * Turns playlist text into groups and channels on a Live. Text that contains #EXTINF anywhere is
 * read as M3U; otherwise it is read as comma-separated lines, where a "name,#genre#" line starts a
 * group. find() reuses groups by exact name, so repeated calls merge into existing groups. Finally
 * onGroupsLoaded drops every channel whose URL is empty.
 */
package app.mapping;

import android.text.TextUtils;
import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Live;

public final class LiveCache {
    public static void onGroupsLoaded(Live live) {
        for (Group group : live.getGroups()) group.channel.removeIf(channel -> TextUtils.isEmpty(channel.url));
    }

    public static void parseContent(Live live, String content) {
        // Null or empty content leaves the groups untouched.
        if (TextUtils.isEmpty(content)) return;
        boolean m3u = content.contains("#EXTINF");
        Group group = null;
        String name = null, title = "";
        for (String raw : content.split("\r?\n")) {
            String line = raw.trim();
            if (m3u) {
                if (line.startsWith("#EXTINF")) {
                    // The name is the text after the first comma that follows the last double
                    // quote, so commas inside attributes are skipped: #EXTINF:-1
                    // group-title="News",Local 1 gives Local 1. With no comma, indexOf gives -1
                    // and the whole line becomes the name.
                    name = line.substring(line.indexOf(',', line.lastIndexOf('"') + 1) + 1).trim();
                    int i = line.indexOf("group-title=\"") + 13;
                    // A missing group-title makes indexOf return -1, so i is 12 and the title
                    // falls back to "".
                    title = i < 13 ? "" : line.substring(i, line.indexOf('"', i));
                } else if (name != null && !line.isEmpty() && !line.startsWith("#")) {
                    find(live, title).channel.add(new Channel(name, line));
                    name = null;
                }
                continue;
            }
            int i = line.indexOf(',');
            // Lines without a comma are skipped.
            if (i < 0) continue;
            String left = line.substring(0, i).trim(), right = line.substring(i + 1).trim();
            // A #genre# line switches the current group. Channel lines seen before any such line
            // go into a group named "", and lines whose URL part is empty are skipped.
            if (right.equals("#genre#")) group = find(live, left);
            else if (!right.isEmpty()) (group == null ? group = find(live, "") : group).channel.add(new Channel(left, right));
        }
        onGroupsLoaded(live);
    }

    private static Group find(Live live, String name) {
        // Linear, case-sensitive search by exact name; a miss appends a new group at the end.
        for (Group group : live.getGroups()) if (group.name.equals(name)) return group;
        Group group = new Group(name);
        live.getGroups().add(group);
        return group;
    }
}
