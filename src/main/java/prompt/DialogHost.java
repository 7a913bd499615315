/*
 * Holds an activity and a MessageDialog slot. show does not build a dialog itself: it posts a
 * BackgroundTask with code 19, carrying this host, the activity, the name and the message, through
 * App.
 */
package prompt;

import app.player.BackgroundTask;

import base.BaseActivity;

import com.fongmi.android.tv.App;

import dialog.MessageDialog;

public class DialogHost {

    public final BaseActivity activity;
    public MessageDialog dialog;

    public DialogHost(BaseActivity activity) {
        this.activity = activity;
    }

    public void show(String name, String message) {
        App.post(new BackgroundTask(this, activity, name, message, 19));
    }
}
