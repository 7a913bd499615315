/*
 * Returns the platform's default WebView user agent for the application context.
 */
package app.web;

import android.webkit.WebSettings;

import com.fongmi.android.tv.App;

public final class WebUtil {

    public static String getUserAgent() {
        return WebSettings.getDefaultUserAgent(App.instance);
    }
}
