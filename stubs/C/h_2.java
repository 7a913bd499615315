// Stand-in for the media3 ConnectedControllersManager.
package C;

import S1.K0_2;
import S1.P1_2;
import S1.Q1_2;
import S1.g_2;

import T4.B_2;
import T4.u_2;

import android.os.IBinder;

import app.player.BackgroundTask;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

public class h_2 {
    public final Object l = new Object();
    public final Map<K0_2, g_2> m = new ConcurrentHashMap<>();

    public boolean D(K0_2 controller) {
        return m.containsKey(controller);
    }

    public void c(IBinder binder, K0_2 controller, Set sessionCommands, Set playerCommands) {
        // A second add for the same controller replaces its whole record, resetting its queue and
        // sequence counter; media3 keeps the record and only updates its commands.
        m.put(controller, new g_2(binder, sessionCommands, playerCommands));
    }

    public P1_2 A(K0_2 controller) {
        g_2 r = m.get(controller);
        return r == null ? null : r.d;
    }

    public boolean F(K0_2 controller, int code) {
        g_2 r = m.get(controller);
        return r != null && r.b.contains(code);
    }

    public boolean G(K0_2 controller, Q1_2 command) {
        g_2 r = m.get(controller);
        return r != null && r.b.contains(command.b);
    }

    /** Runs queued commands in order; kind 4 resumes after a pending one. */
    public void o(g_2 record) {
        AtomicBoolean more = new AtomicBoolean(true);
        while (more.getAndSet(false)) {
            Supplier command = record.q.poll();
            if (command == null) return;
            AtomicBoolean running = new AtomicBoolean(true);
            ((B_2) command.get()).d(new BackgroundTask(this, running, record, more, 4), u_2.INSTANCE);
            synchronized (l) {
                running.set(false);
            }
        }
    }
}
