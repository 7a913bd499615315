/*
 * A ListDialog over EntryHolder's current items, with kind 9.
 */
package dialog;

import android.content.Context;

import data.EntryHolder;

public class EntryDialog extends ListDialog {
    public EntryDialog(Context context) {
        super(context, EntryHolder.instance.getItems(), 9);
    }
}
