// Stand-in for the media3 in-process connection binder.
package S1;

import android.os.Binder;

public class i extends Binder {
    public final j a;

    public i(j state) {
        a = state;
    }
}
