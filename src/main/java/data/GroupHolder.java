/*
 * A shared static holder of groups and the current group; LiveActivity replaces the instance
 * before it opens GroupDialog, which copies the groups.
 */
package data;

import java.util.ArrayList;

public class GroupHolder {
    public static GroupHolder instance = new GroupHolder();
    public final ArrayList<Object> groups = new ArrayList<>();
    public Object current;

    public ArrayList<Object> getGroups() {
        return groups;
    }

    public Object getCurrent() {
        return current;
    }
}
