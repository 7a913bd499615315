/*
 * Shows a list of Option items by handing them to ListDialog with the fixed code 10.
 */
package dialog;

import android.content.Context;

import java.util.List;

import model.Option;

public class OptionDialog extends ListDialog {
    public OptionDialog(Context context, List<Option> options) {
        super(context, options, 10);
    }
}
