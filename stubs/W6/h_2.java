// Stand-in for the media3 disconnect helper.
package W6;

import S1.n_2;

import android.os.RemoteException;

public final class h_2 {
    public static void m(n_2 controller) {
        try {
            controller.a(0);
        } catch (RemoteException ignored) {
        }
    }
}
