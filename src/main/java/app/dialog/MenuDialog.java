/*
 * Offers a one-item list whose only entry, the config string, opens a ConfigDialog on this
 * fragment's manager.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.fongmi.android.tv.R;

import dialog.ConfigDialog;

public class MenuDialog extends e0.m_2 {

    public void show(Activity activity) {
        // Passes the activity's platform fragment manager to the inherited show.
        show(activity.getFragmentManager());
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        // which is never read, because the list has a single entry.
        return new AlertDialog.Builder(getActivity()).setItems(new String[]{getString(R.string.config)}, (dialog, which) -> new ConfigDialog().show(getFragmentManager())).create();
    }
}
