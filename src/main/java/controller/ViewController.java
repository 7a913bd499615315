/*
 * Keeps one view. schedule posts a DispatchRunnable of kind 5 for this controller to the main
 * thread, and refresh invalidates the view so it redraws.
 */
package controller;

import android.view.View;

import app.runnable.DispatchRunnable;

import com.fongmi.android.tv.App;

public final class ViewController {
    public final View view;

    public ViewController(View view) {
        this.view = view;
    }

    public void schedule() {
        App.post(new DispatchRunnable(this, 5));
    }

    public void refresh() {
        view.invalidate();
    }
}
