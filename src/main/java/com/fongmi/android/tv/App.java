/*
 * Application class that publishes itself in instance, owns a main-thread Handler for the static
 * post helpers, and tracks the current activity through lifecycle callbacks. The helpers work only
 * after onCreate has run.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once in onCreate and read everywhere through the static helpers.
     */
    public static App instance;
    public Activity activity;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Bound to the main looper, so every posted Runnable runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        registerActivityLifecycleCallbacks(this);
    }

    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        instance.handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable instance; posts that have already run
        // are unaffected.
        instance.handler.removeCallbacks(runnable);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Both created and resumed activities become current, so the last one to reach either
        // state is the one kept.
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the one being tracked, so
        // destroying a background activity keeps the current one.
        if (this.activity == activity) this.activity = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
