/*
 * Either attaches a media controller to a service task's session or tears it down, chosen by mode
 * when run. In connect mode it asks the host for its notifier and, only if the notifier's
 * controllerMap has no record for the task, builds a controller with a listener, a hint bundle, a
 * main-looper future and, for legacy tokens, a caching bitmap loader. It posts the controller into
 * the future on the main looper, records the future in the map and attaches a completion task.
 * Release mode removes the map entry and releases its future. The map and the session's listener
 * field are the shared state the two modes keep in step.
 */
package app.tv.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import bitmapsource.SourceBitmapLoader;
import image.CachingBitmapLoader;
import loader.LoaderTask;
import app.player.BackgroundTask;
import util.StringConstants;

public final class MediaSessionTask implements Runnable {

    // 0 connects a controller for the task's session, any other value releases it.
    public final int mode;
    public final MediaSessionHost owner;
    public final ServiceTask task;

    public MediaSessionTask(MediaSessionHost host, ServiceTask task, int mode) {
        this.mode = mode;
        this.owner = host;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaSessionHost host = this.owner;
                LoaderTask bitmapLoader = null;
                MediaNotifier notifier = host.getMediaNotifier(null);
                MediaSessionHost service = notifier.service;
                HashMap controllerMap = notifier.controllerMap;
                // The containsKey check makes a repeated connect for the same task skip building a
                // second controller, though the session listener is still replaced below.
                if (!controllerMap.containsKey(task)) {
                    ControllerListener listener = new ControllerListener(notifier, service, task);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    SessionToken token = task.session.token;
                    Bundle hints = new Bundle(bundle);
                    Looper mainLooper = Looper.getMainLooper();
                    ControllerFuture future = new ControllerFuture(mainLooper);
                    // Only legacy tokens get a bitmap loader; for any other token null is passed
                    // to the controller.
                    if (token.impl.isLegacy()) {
                        SourceBitmapLoader sourceLoader = new SourceBitmapLoader(service);
                        CachingBitmapLoader cachingLoader = new CachingBitmapLoader(sourceLoader);
                        bitmapLoader = new LoaderTask(cachingLoader, 13);
                    }
                    SessionController sessionController = new SessionController(service, token, hints, listener, mainLooper, future, bitmapLoader);
                    StringConstants.postOrRun(new Handler(mainLooper), new SetControllerTask(future, sessionController, 0));
                    // The record goes into the map before the completion task is added, so a later
                    // release run can find this future.
                    controllerMap.put(task, new ControllerRecord(future));
                    future.addListener(new BackgroundTask(notifier, future, listener, task, 11), notifier.mainExecutor);
                }
                task.session.listener = new ServiceListener(host);
                break;
            default:
                HashMap records = this.owner.getMediaNotifier(null).controllerMap;
                ServiceTask removed = this.task;
                // remove gives null when the task was never connected or was already released;
                // then nothing is released, but the listener is still cleared.
                ControllerRecord record = (ControllerRecord) records.remove(removed);
                if (record != null) {
                    SessionController.releaseFuture(record.future);
                }
                removed.session.listener = null;
                break;
        }
    }
}
