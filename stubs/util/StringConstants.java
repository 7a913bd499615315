// Stand-in for the media3 Util helpers.
package util;

import android.os.Handler;
import android.os.Looper;

public final class StringConstants {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        // Unlike media3, does not return false early when the looper's thread is dead.
        if (Looper.myLooper() != handler.getLooper()) return handler.post(runnable);
        runnable.run();
        return true;
    }
}
