/*
 * Runs one of many unrelated jobs, chosen by the integer kind, after the job's inputs have been
 * captured in four untyped slots: owner, arg, data and key. The constructors fill those slots, and
 * run() casts each slot back to the type its case expects, so the slot a caller puts a value in
 * must match the case for that kind, or the cast throws ClassCastException. The jobs include parse
 * follow-ups, requests against session and browser objects, collecting bitmaps from a list of
 * futures once the last one finishes, a registry notification, a match result shown in the UI, and
 * replacing an open message dialog.
 */
package app.player;

import A0.h0_2;

import O4.a0_2;

import S1.A0_2;
import S1.B1_2;
import S1.C0_2;
import S1.E1_2;
import S1.G0_2;
import S1.H0_2;
import S1.I0_2;
import S1.K0_2;
import S1.P1_2;
import S1.Q1_2;
import S1.U1_2;
import S1.f1_2;
import S1.h1_2;
import S1.j0_2;
import S1.k0;
import S1.n0_2;
import S1.n_2;
import S1.o0_2;
import S1.q0_2;
import S1.t0_2;
import S1.t_2;
import S1.w0_2;
import S1.y_2;
import S1.z0_2;
import S1.z1_2;

import T1.J_2;
import T1.s_2;

import T4.B_2;
import T4.F_2;
import T4.L_2;
import T4.u_2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import base.BaseActivity;

import callback.ParseCallback;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.service.PlaybackService;
import com.fongmi.android.tv.ui.activity.CinemaHomeActivity;
import com.fongmi.android.tv.utils.ResUtil;
import com.github.catvod.crawler.SpiderDebug;

import dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import match.MatchResult;

import media.ItemParser;

import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.RegistryImpl;
import org.jupnp.registry.RegistryListener;

import p0.M_2;

import prompt.DialogHost;

import s0.I_2;

import web.WebParser;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the case in run(); kinds 0 to 18 each have a case, and any other value falls to the
     * default dialog case.
     */
    public final int kind;
    /**
     * What each slot holds depends on kind; run() is the only reader, and a cast mismatch fails
     * there at run time rather than here.
     */
    public final Object owner, arg, data, key;

    /**
     * General form: the caller passes the kind and must place each value in the slot that kind's
     * case reads.
     */
    public BackgroundTask(Object owner, Object arg, Object data, Object key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.data = data;
        this.key = key;
    }

    /**
     * Fixes kind 2: the encoded string goes to key, the task to owner, the item to arg and the
     * callback to data, matching the casts in case 2.
     */
    public BackgroundTask(String encoded, o0_2 task, K0_2 item, k0 callback) {
        this.kind = 2;
        this.key = encoded;
        this.owner = task;
        this.arg = item;

        this.data = callback;
    }

    /**
     * Fixes kind 7: case 7 reads the query from key, the browser from arg and the receiver from
     * data.
     */
    public BackgroundTask(w0_2 service, K0_2 browser, T1.k_2 source, Bundle extras, String s) {
        this.kind = 7;

        this.owner = service;
        this.key = s;
        this.arg = browser;

        this.data = source;
    }

    /**
     * Same as the general form, but key comes third and must be a String, and data comes fourth;
     * callers must keep this argument order.
     */
    public BackgroundTask(Object owner, Object arg, String key, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.key = key;
        this.data = data;
    }

    /**
     * Fixes kind 5: the shared counter goes to owner, the metadata list to arg, the futures to
     * data and the result to key.
     */
    public BackgroundTask(w0_2 service, AtomicInteger bitmapCount, a0_2 results,
                                   ArrayList futures,
                                   L_2 result) {
        this.kind = 5;
        this.owner = bitmapCount;
        this.arg = results;
        this.data = futures;
        this.key = result;
    }

    /**
     * Fixes kind 10: case 10 reads the stub from owner, the session id from key, the bundle from
     * arg and the controller info from data.
     */
    public BackgroundTask(H0_2 mlsLegacyStub,
        o0_2 sessionLegacyStub,
        String sessionId,
        Bundle args,
        y_2 controllerInfo) {
        this.kind = 10;
        this.owner = mlsLegacyStub;
        this.key = sessionId;
        this.arg = args;
        this.data = controllerInfo;
    }

    @Override
    public void run() {
        // Each case casts the four slots back to its own types; none of the cases reads another
        // case's values.
        switch (kind) {
            // Runs one JSON parse for a single Parse entry, where several tasks may share one
            // latch.
            case 0 -> {
                ParseManager parseManager = (ParseManager) owner;
                CountDownLatch countDownLatch = (CountDownLatch) arg;
                Parse parse = (Parse) data;
                String url = (String) key;
                try {
                    parseManager.parseJson(parse, url, false);
                } catch (Exception e) {
                    // A failed parse is only logged, so one bad entry does not stop the others.
                    SpiderDebug.log("parse", "json failed name=%s error=%s", parse.getName(), e.getMessage());
                }finally {
                    // Counting down in finally releases a thread waiting on the latch even when
                    // the parse throws; otherwise that thread would wait for a count that never
                    // reaches zero.
                    countDownLatch.countDown();
                }
            }
            case 1 -> {
                ParseManager parseManager = (ParseManager) owner;
                Map<String, String> params = (Map<String, String>) arg;
                String finalUrl = (String) key;
                String optionsJson = (String) data;
                ParseCallback callback = parseManager.callback;
                // The callback may be unset, but finish() still runs in both cases.
                if (callback != null) {
                    callback.onResult(finalUrl, optionsJson, params);
                }
                parseManager.finish();
            }
            case 2 -> {
                String encoded = (String) key;
                o0_2 task = (o0_2) owner;
                K0_2 controller = (K0_2) arg;
                k0 callback = (k0) data;

                // The string is parsed here, and the metadata, together with the original string
                // and the other inputs, is handed on through App.post as one O3.e_2.
                a0_2 metadata = ItemParser.parse(encoded);
                App.post(new O3.e_2(task, controller, encoded, metadata, callback, 0));
            }
            case 5 -> {
                AtomicInteger bitmapCount = (AtomicInteger) owner;
                a0_2 results = (a0_2) arg;
                ArrayList<F_2> futures = (ArrayList<F_2>) data;
                L_2 result = (L_2) key;
                // Several tasks share the counter, and each one adds one when it runs. Only the
                // run that brings the count up to results.size() builds the list. For example,
                // with 3 results, the third run sees 3 and builds it, so the list is built once.
                int imageCount = bitmapCount.incrementAndGet();
                if (imageCount == results.size()) {
                    ArrayList<Object> mediaItems = new ArrayList<>();
                    for (int i = 0; i < futures.size(); i++) {
                        F_2 future = futures.get(i);
                        // resolve keeps the items in index order and adds an entry even when no
                        // bitmap could be loaded.
                        resolve(results, mediaItems, i, future);
                    }
                    result.m(mediaItems);
                }
            }
            case 6 -> {
                w0_2 service = (w0_2) owner;
                K0_2 browser = (K0_2) arg;
                Bundle extras = (Bundle) data;
                String parentId = (String) key;
                C0_2 session = service.v;
                // session.C runs only when service.u.F(browser, 50001) returns true; otherwise the
                // task does nothing.
                if (service.u.F(browser, 50001)) {
                    session.C(browser, parentId, t_2.h(session.f, extras));
                }
            }
            case 7 -> {
                w0_2 service = (w0_2) owner;
                String query = (String) key;
                K0_2 browser = (K0_2) arg;
                T1.k_2 receiver = (T1.k_2) data;
                // The query string is wrapped with an empty Bundle before it is passed to the
                // check below.
                Q1_2 callbackInfo = new Q1_2(Bundle.EMPTY, query);
                // If the check fails, receiver.e() is the only action taken and the session is not
                // touched.
                if (!service.u.G(browser, callbackInfo)) {
                    receiver.e();
                } else {
                    C0_2 session = service.v;
                    n0_2 sessionImpl = session.e;
                    session.G(browser);
                    // The session's implementation is cast to PlaybackService, so any other
                    // implementation type would throw here.
                    PlaybackService playbackService = (PlaybackService) sessionImpl;
                    B_2 commandResult;
                    // Only a query equal to TOGGLE_COMMAND.b flips the player's active flag and
                    // yields U1_2(0); every other query yields U1_2(-6) and leaves the player
                    // unchanged.
                    if (PlaybackService.TOGGLE_COMMAND.b.equals(query)) {
                        PlayerController player = playbackService.player;
                        player.setActive(!player.isActive());
                        commandResult = i6.g_2.y(new U1_2(0));
                    } else {
                        commandResult = i6.g_2.y(new U1_2(-6));
                    }
                    // The result reaches the receiver through a listener run by u_2.INSTANCE, and
                    // is not returned directly.
                    commandResult.d(new A0.B_2(commandResult, receiver, 29), u_2.INSTANCE);
                }
            }
            case 8 -> {
                w0_2 service = (w0_2) owner;
                K0_2 browser = (K0_2) arg;
                s_2 receiver = (s_2) data;
                String query = (String) key;
                if (!service.u.F(browser, 50004)) {
                    // When service.u.F(browser, 50004) is false, the receiver gets null and no
                    // search is started.
                    receiver.f(null);
                } else {
                    C0_2 session = service.v;
                    n0_2 sessionImpl = session.F;
                    session.G(browser);
                    B_2 searchTask = ((PlaybackService) sessionImpl).search(query);
                    // Two callbacks are attached to the raw search task, and a mapped task derived
                    // through q0_2 is then created, whose outcome alone is passed to the receiver.
                    searchTask.d(new A0_2(session, searchTask, browser, 0), new z0_2(session, 0));
                    L_2 mapped = I_2.l0(searchTask, new q0_2(service, 0));
                    mapped.d(new t0_2(mapped, receiver, 0), u_2.INSTANCE);
                }
            }
            case 9 -> {
                C0_2 sessionImpl = (C0_2) owner;
                L_2 controlResult = (L_2) arg;
                K0_2 controller = (K0_2) data;
                String controllerKey = (String) key;

                S1.u_2 outcome = (S1.u_2) C0_2.K(controlResult);
                // A missing outcome and a nonzero code take the same path, so sessionImpl.F runs
                // unless an outcome with code 0 came back.
                if (outcome == null || outcome.a != 0) {
                    sessionImpl.F(controller, controllerKey);
                }
            }
            case 10 -> {
                H0_2 stub = (H0_2) owner;
                String sessionId = (String) key;
                Bundle args = (Bundle) arg;
                y_2 controllerInfo = (y_2) data;
                // The work is not done here; a new h0_2 built from all four values is passed to
                // stub.o.execute.
                stub.o.execute(new h0_2(stub, controllerInfo, sessionId, args));
            }
            case 11 -> {
                H0_2 stub = (H0_2) owner;
                S1.z_2 future = (S1.z_2) arg;
                G0_2 listener = (G0_2) data;
                o0_2 task = (o0_2) key;
                try {
                    // A zero timeout means the future must already be complete. If it is still
                    // pending, get throws TimeoutException, and the catch below releases the task.
                    y_2 result = (y_2) future.get(0L, TimeUnit.MILLISECONDS);
                    // When stub.d(task) is true, the listener's own call runs before the result is
                    // given the listener.
                    if (stub.d(task)) {
                        listener.i.k(listener.l, false);
                    }
                    result.n(listener);
                } catch (CancellationException | ExecutionException | InterruptedException
                         | TimeoutException e) {
                    // The controller could not be obtained, so release the session.
                    stub.i_2.l(task);
                }
            }
            case 12 -> {
                f1_2 stub = (f1_2) owner;
                AtomicInteger bitmapCount = (AtomicInteger) arg;
                ArrayList<M_2> list = (ArrayList<M_2>) data;
                ArrayList<F_2> futures = (ArrayList<F_2>) key;
                // The counting works as in case 5: only the run that brings the counter up to
                // list.size() builds and delivers the list.
                if (bitmapCount.incrementAndGet() == list.size()) {
                    ArrayList<T1.M_2> modList = new ArrayList<>();
                    for (int i = 0; i < futures.size(); i++) {
                        F_2 future = futures.get(i);
                        Bitmap bitmap = null;
                        if(future != null) {
                            try {
                                bitmap = (Bitmap) i6.g_2.v(future);
                            } catch (CancellationException | ExecutionException e) {
                                // A failed bitmap is logged and left null, so the item for this
                                // index is still added and the indexes stay aligned.
                                s0.b_2.c("MediaSessionLegacyStub", "Failed to get bitmap", e);
                            }
                        }
                        modList.add(
                                new T1.M_2(null,
                                        t_2.i(list.get(i), bitmap),
                                        i));
                    }
                    // The full list, with each entry tagged by its index i, is delivered once
                    // through h1_2.L.
                    h1_2.L(((h1_2) stub.o).n, modList);
                }
            }
            case 13 -> {
                w0_2 service = (w0_2) owner;
                AtomicReference result = (AtomicReference) arg;
                K0_2 controller = (K0_2) data;
                s0.h_2 done = (s0.h_2) key;

                // The value is stored before done.d() is called, so anything triggered by d finds
                // the reference already set.
                result.set(service.t.s(controller));
                done.d();
            }
            case 14 -> {
                E1_2 stub = (E1_2) owner;
                K0_2 controllerInfo = (K0_2) arg;
                C0_2 session = (C0_2) data;
                n_2 controllerCb = (n_2) key;
                C.h_2 connectedControllers = stub.e;
                boolean notifyResult = false;
                Removal:
                try {
                    // The controller is removed from stub.f before any other step, so it is gone
                    // even when the method stops early below.
                    stub.f.remove(controllerInfo);
                    if (session.o()) {
                        // Breaking out of the labelled try still runs finally, and because
                        // notifyResult is still false, the callback is released.
                        break Removal;
                    }
                    IBinder binder = ((z1_2) controllerInfo.d).i.asBinder();
                    I0_2 acceptResult = session.s(controllerInfo);
                    // A repeated connection request is only logged; the controller is registered
                    // again below and the method goes on.
                    if (connectedControllers.D(controllerInfo)) {
                        s0.b_2.m("MediaSessionStub",
                                "Controller " + controllerInfo + " has sent connection request multiple times");
                    }
                    connectedControllers.c(binder, controllerInfo, acceptResult.a, acceptResult.b);
                    // If the lookup after registration finds no entry, the request is given up,
                    // and finally releases the callback.
                    P1_2 connected = connectedControllers.A(controllerInfo);
                    if (connected == null) {
                        s0.b_2.m("MediaSessionStub",
                                "Ignoring connection request from unknown controller info");
                        break Removal;
                    }
                    // Values from acceptResult take priority where they are non-null; otherwise
                    // session.B and session.C are used.
                    S1.j provider =
                            new S1.j(
                                    1_010_000_300,
                                    9,
                                    stub,
                                    session.u,
                                    acceptResult.c != null ? acceptResult.c : session.B,
                                    acceptResult.d != null ? acceptResult.d : session.C,
                                    session.r,
                                    acceptResult.a,
                                    acceptResult.b,
                                    session.t.m(),
                                    session.j.a.getExtras(),
                                    session.D,
                                    stub.R0(session.s),
                                    ((J_2) session.h.n.l).c.l);
                    // The o() check is repeated after the provider is built, so no result is sent
                    // when o() has turned true since the first check.
                    if (session.o()) {
                        break Removal;
                    }

                    try {
                        int sequence = connected.b();
                        Bundle resultBundle;
                        // j0_2 callbacks receive a bundle that holds only a binder wrapping the
                        // provider under key S1.j.B; every other callback receives
                        // provider.b(controllerInfo.c).
                        if (controllerCb instanceof j0_2) {
                            resultBundle = new Bundle();

                            resultBundle.putBinder(S1.j.B, new S1.i(provider));
                        } else {
                            resultBundle = provider.b(controllerInfo.c);
                        }
                        controllerCb.H(sequence, resultBundle);
                        // This flag is set only after H returns without a RemoteException, and it
                        // is the only thing that keeps finally from releasing the callback.
                        notifyResult = true;
                    } catch (RemoteException e) {
                        // Delivery failed; the callback is released below.
                    }
                } finally {
                    // Release the controller callback unless the connection result was delivered.
                    if (!notifyResult) {
                        W6.h_2.m(controllerCb);
                    }
                }

            }
            case 15 -> {
                C0_2 sessionImpl = (C0_2) owner;
                L_2 result = (L_2) arg;
                s0.i consumer = (s0.i) data;
                F_2 future = (F_2) key;

                // When o() is true, the consumer is skipped, but result still completes with null.
                if (sessionImpl.o()) {
                    result.m(null);
                } else {
                    try {
                        consumer.accept(future);
                        result.m(null);
                    } catch (Throwable e) {
                        // Catching Throwable sends errors as well as exceptions from the consumer
                        // to result.n instead of letting them escape run().
                        result.n(e);
                    }
                }
            }
            case 16 -> {
                C0_2 sessionImpl = (C0_2) owner;
                B1_2 controller = (B1_2) arg;
                K0_2 requestInterface = (K0_2) data;
                List<String> mediaIds = (List<String>) key;
                // The call to controller.a is made only while sessionImpl.o() is false; otherwise
                // the media ids are dropped.
                if (!sessionImpl.o()) {
                    controller.a(sessionImpl.t, requestInterface, mediaIds);
                }
            }
            case 3 -> {
                WebParser cmd = (WebParser) owner;
                Map<String, String> headers = (Map<String, String>) arg;
                String url = (String) key;
                ParseCallback callback = (ParseCallback) data;
                // A fresh WebParser is created for each run; only key, source and extra are copied
                // from the given one, and headers, url and callback come from this task.
                new WebParser(App.instance).start(cmd.key, cmd.source, headers, url, cmd.extra, callback, false);
            }
            case 4 -> {
                C.h_2 impl = (C.h_2) owner;
                AtomicBoolean running = (AtomicBoolean) arg;
                S1.g_2 record = (S1.g_2) data;
                AtomicBoolean more = (AtomicBoolean) key;
                // Reading running and then either calling o or setting the flag happens
                // under impl.l, so no other holder of that lock sees a half-done step.
                synchronized (impl.l) {
                    // If running is false, the record is passed to impl.o at once; otherwise only
                    // more is set to true and the record is not handled here.
                    if (!running.get()) {
                        impl.o(record);
                    } else {
                        more.set(true);
                    }
                }
            }
            // All four values are forwarded unchanged to the static RegistryImpl.a.
            case 18 -> RegistryImpl.a((RegistryImpl) owner, (RegistryListener) arg, (RemoteDevice) data,
                    (Exception) key);
            case 17 -> {
                CinemaHomeActivity cinemaActivity = (CinemaHomeActivity) owner;
                MatchResult match = (MatchResult) arg;
                String bangumi = match.bangumi;
                String matchedTitle = (String) key;
                String matchTitle = (String) data;
                // The title shown is chosen in this order: match.title when matched, then the data
                // string when it is non-empty, and showEmpty otherwise. For example, an unmatched
                // result with an empty or null data string shows the empty state.
                if(match.isMatched()){
                    cinemaActivity.showMatch(matchedTitle,
                            match.title);
                }else{
                    if(!TextUtils.isEmpty(matchTitle)){
                        cinemaActivity.showMatch(matchedTitle,
                                matchTitle);
                    }else{
                        cinemaActivity.showEmpty();
                    }
                }
                // The bangumi text is set whatever the match outcome, but only when it is
                // non-empty; otherwise the field keeps its earlier text.
                if (bangumi != null && !bangumi.isEmpty()){
                    cinemaActivity.binding.bangumi.setText(bangumi);
                }
            }
            // Reached only for kinds outside 0 to 18. Any open dialog is replaced with a new
            // message dialog.
            default -> {
                DialogHost host = (DialogHost) owner;
                h.i activity = (BaseActivity) arg;
                String name = (String) key;
                String message = (String) data;
                try {
                    e0.m_2 current = host.dialog;
                    if (current != null) {
                        // Exceptions thrown while closing the old dialog are swallowed by the
                        // catch below, so the new dialog is still shown.
                        current.U(false, false);
                    }
                } catch (Exception e) {
                    // A failed dismiss must not block the new dialog.
                }
                MessageDialog newDialog = new MessageDialog();
                newDialog.title = ResUtil.getString(2131952303, name);
                newDialog.message = message;
                newDialog.listener = host;
                newDialog.show(activity.u0());
                // The new dialog is stored on the host, so the next run of this case closes it
                // first.
                host.dialog = newDialog;
            }
        }
    }

    /**
     * Adds exactly one entry per call for index i, using metas.get(i), so metas must hold at least
     * as many entries as the futures list. A null future or a failed load gives a null bitmap
     * instead of skipping the item.
     */
    private void resolve(a0_2 metas, ArrayList<Object> modList, int i, F_2 future) {
        Bitmap bitmap = null;
        if (future != null) {
            try {
                bitmap = (Bitmap) i6.g_2.v(future);
            } catch (CancellationException | ExecutionException e) {
                s0.b_2.c("MLSLegacyStub", "Failed to get bitmap", e);
            }
        }
        modList.add(t_2.a((M_2) metas.get(i), bitmap));
    }
}
