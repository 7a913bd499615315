// Stand-in for okhttp's "listener as factory" body: the same listener for every call.
package okhttp3.internal;

import okhttp3.Call;
import okhttp3.EventListener;

public class _UtilJvmKt {
    public static EventListener b(EventListener listener, Call call) {
        return listener;
    }
}
