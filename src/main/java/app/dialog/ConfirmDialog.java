/*
 * Shows a message with OK and Cancel buttons. OK runs the given action and then dismisses the
 * dialog; close() is the one place that decides both.
 */
package app.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.ClickListener;

import base.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    final Runnable action;

    public ConfirmDialog(Context context, CharSequence message, Runnable action) {
        super(context);
        this.action = action;
        setTitle(message);
        Button ok = new Button(context), cancel = new Button(context);
        ok.setText(android.R.string.ok);
        cancel.setText(android.R.string.cancel);
        // OK passes confirmed true and keep false, so the action runs and then the dialog goes
        // away.
        ok.setOnClickListener(v -> close(true, false));
        cancel.setOnClickListener(new ClickListener(this, 9));
        LinearLayout layout = new LinearLayout(context);
        layout.addView(ok);
        layout.addView(cancel);
        setContentView(layout);
    }

    public void close(boolean confirmed, boolean keep) {
        // The action runs before dismiss, so the dialog is still showing while it runs; keep true
        // leaves the dialog open afterwards.
        if (confirmed) action.run();
        if (!keep) dismiss();
    }
}
