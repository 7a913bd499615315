/*
 * Shows a title and a message with an OK button; listener is the DialogHost that tracks which
 * dialog is showing, and it must be set before dismissal.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import prompt.DialogHost;

public class MessageDialog extends e0.m_2 {

    public String title, message;
    public DialogHost listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the host's reference only while it still points here, so dismissing an older
        // dialog does not drop a newer one.
        if (listener.dialog == this) listener.dialog = null;
    }
}
