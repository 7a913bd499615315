/*
 * Launches HomeActivity under Robolectric, first selecting the config named by the config system
 * property when one is given. It then lets background loading settle by alternating sleeps with
 * main-looper idles, and prints the resulting view tree.
 */
package com.fongmi.android.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher would: HomeActivity under Robolectric, then prints its screen.
 * -Dconfig=URL is the config picked before the start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        String config = System.getProperty("config", "");
        // An empty property skips the selection.
        if (!config.isEmpty()) Config.find(config, 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Fifty 100 ms sleeps, about 5 s, give worker threads time to post results. Each idle then
        // runs what they posted on the main thread.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Depth-first with two spaces per level; a TextView also shows its current text.
        System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
