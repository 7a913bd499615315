/*
 * A ListDialog of the given actions with kind 12; refresh redraws the list after its adapter's
 * items change.
 */
package dialog;

import android.content.Context;

import java.util.List;

public class ActionDialog extends ListDialog {
    public ActionDialog(Context context, List<?> actions) {
        super(context, actions, 12);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
