/*
 * A ListDialog over GroupHolder's current groups, with kind 7.
 */
package dialog;

import android.content.Context;

import data.GroupHolder;

public class GroupDialog extends ListDialog {
    public GroupDialog(Context context) {
        super(context, GroupHolder.instance.getGroups(), 7);
    }
}
