/*
 * After the platform's post-create step, posts a dispatch task with kind 28 to the main thread, so
 * it runs once the current creation work has finished.
 */
package base;

import android.os.Bundle;

import app.runnable.DispatchRunnable;

import com.fongmi.android.tv.App;

public class BaseActivity extends h.i {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        App.post(new DispatchRunnable(this, 28));
    }
}
