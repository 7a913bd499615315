// Stand-in for the media3 Log.
package s0;

import android.util.Log;

public final class b_2 {
    public static void c(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void m(String tag, String message) {
        Log.w(tag, message);
    }
}
