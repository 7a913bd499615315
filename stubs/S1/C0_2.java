// Stand-in for the media3 MediaLibrarySessionImpl.
package S1;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.player.BackgroundTask;
import app.player2.ActionWorker;
import app.support.EventHolder;
import app.tv.dispatch.PlayerWrapper;
import app.tv.dispatch.ServiceListener;
import app.tv.dispatch.SessionImpl;
import app.tv.dispatch.SessionToken;

import T4.F_2;
import T4.L_2;
import T4.u_2;

import java.util.HashMap;
import java.util.List;

import p0.c0_2;

/** Listens to its player: a state or play/pause change refreshes the notification through the service listener. */
public class C0_2 extends SessionImpl implements c0_2 {
    public final Context f;
    public final n0_2 F;
    public final PlayerWrapper t;
    public final SessionToken j, token;
    public final h1_2 h = new h1_2();
    public final Handler w = new Handler(Looper.getMainLooper());
    public final HashMap<K0_2, HashMap<String, Object>> x = new HashMap<>();
    public Object u;
    public List B = List.of(), C = B, r = B;
    public Bundle D = Bundle.EMPTY, s = D;
    public final EventHolder holder = new EventHolder();
    public final w0_2 legacyStub = new w0_2(this, new C.h_2());
    public ServiceListener listener;

    public C0_2(Context context, n0_2 callback, PlayerWrapper player) {
        f = context;
        e = F = callback;
        t = playerWrapper = player;
        j = token = new SessionToken();
        holder.value = callback;
        player.player.addListener(this);
    }

    public void w(int playbackState) {
        if (listener != null) new ActionWorker(holder, 0).invoke(listener);
    }

    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        w(0);
    }

    public K0_2 G(K0_2 browser) {
        return browser;
    }

    public static Object K(F_2 future) {
        try {
            return i6.g_2.v(future);
        } catch (Exception e) {
            return null;
        }
    }

    public L_2 C(K0_2 browser, String parentId, Object params) {
        x.computeIfAbsent(browser, b -> new HashMap<>()).put(parentId, params);
        L_2 result = new L_2();
        result.d(new BackgroundTask(this, result, parentId, browser, 9), u_2.INSTANCE);
        result.k(F.search(parentId));
        return result;
    }

    public void F(K0_2 browser, String parentId) {
        HashMap<String, Object> m = x.get(browser);
        if (m != null) m.remove(parentId);
    }

    public boolean o() {
        return released;
    }

    public I0_2 s(K0_2 controller) {
        return F.onConnect(controller);
    }
}
