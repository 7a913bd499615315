// Stand-in for the media3 ConnectionState.
package S1;

import android.os.Bundle;
import android.os.IBinder;

public class j {
    public static final String B = "in_process_binder";
    public final int a, b;
    public final Object[] c;

    public j(int libraryVersion, int interfaceVersion, Object... state) {
        a = libraryVersion;
        b = interfaceVersion;
        c = state;
    }

    public Bundle b(int interfaceVersion) {
        Bundle out = new Bundle();
        out.putInt("version", a);
        out.putInt("interface", Math.min(b, interfaceVersion));
        out.putBinder("binder", (IBinder) c[0]);
        out.putBundle("extras", (Bundle) c[9]);
        return out;
    }
}
