// Stand-in for the media3 connected-controller record.
package S1;

import android.os.IBinder;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;

public class g_2 {
    public final IBinder a;
    public final Set b, c;
    public final P1_2 d = new P1_2();
    public final ConcurrentLinkedQueue<Supplier> q = new ConcurrentLinkedQueue<>();

    public g_2(IBinder binder, Set sessionCommands, Set playerCommands) {
        a = binder;
        b = sessionCommands;
        c = playerCommands;
    }
}
