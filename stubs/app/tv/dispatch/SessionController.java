// Stand-in for the media3 MediaController.
package app.tv.dispatch;

import S1.y_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import loader.LoaderTask;

public class SessionController extends y_2 {
    public final Handler applicationHandler;
    public final LayoutListener listener;

    /**
     * Only the looper and listener are used here, and nothing connects, unlike media3's
     * MediaController, which connects to the token's session.
     */
    public SessionController(Context context, SessionToken token, Bundle hints, LayoutListener listener, Looper looper, ControllerFuture holder, LoaderTask bitmapLoader) {
        applicationHandler = new Handler(looper);
        this.listener = listener;
    }

    public static void releaseFuture(ControllerFuture future) {
        if (!future.cancel(false)) try {
            ((y_2) future.get()).released = true;
        } catch (Exception ignored) {
        }
    }
}
