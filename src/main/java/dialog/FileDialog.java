/*
 * Base for dialogs that let the user pick a file. The button starts the system GET_CONTENT picker
 * for any openable type. The result is wrapped in an ActivityResult and passed to the
 * MultiCallback made with the subclass's kind.
 */
package dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import activityresult.ActivityResult;
import activityresult.Listener;

import app.tv.dispatch.MultiCallback;

import com.fongmi.android.tv.R;

import e0.m_2;

/**
 * A dialog whose "local file" button opens the picker; the result goes to a MultiCallback of the dialog's kind.
 */
public abstract class FileDialog extends m_2 {
    public final Listener listener;

    protected FileDialog(int kind) {
        // Made in the constructor, so each dialog has its own callback.
        listener = new MultiCallback(this, kind);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Button file = new Button(getActivity());
        file.setText(R.string.local_file);
        file.setOnClickListener(v -> pick());
        return file;
    }

    protected void pick() {
        // Request code 1 is not checked when the result comes back, so any result reaching this
        // fragment is forwarded.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are forwarded too, with their result code.
        listener.onActivityResult(new ActivityResult(resultCode, data));
    }
}
