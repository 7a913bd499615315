/*
 * Keeps a reference to the last toast it showed. show makes a long toast, shows it and stores it,
 * but does not cancel a previous one. reset cancels the stored toast and forgets it, so calling
 * reset before show keeps toasts from stacking. format fills a string resource with the error's
 * message.
 */
package notice;

import android.widget.Toast;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.utils.ResUtil;

public final class ErrorNotice {
    private static Toast toast;

    public static void reset() {
        if (toast != null) toast.cancel();
        toast = null;
    }

    public static String format(int resId, Throwable error) {
        // error must not be null, because its message is read directly.
        return ResUtil.getString(resId, error.getMessage());
    }

    public static void show(String message) {
        toast = Toast.makeText(App.instance, message, Toast.LENGTH_LONG);
        toast.show();
    }
}
