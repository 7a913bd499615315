/*
 * Carries out one playback command chosen by an integer action code against a PlaybackService, so
 * the command can be handed off as a Runnable and run later. Codes 0 to 6 cover error reporting,
 * play, pause, stop, two item steps and a repeat toggle, and any other code closes the service.
 */
package app.player;

import A0.o0_2;

import app.event.ItemConsumer;

import com.fongmi.android.tv.service.PlaybackService;
import com.fongmi.android.tv.utils.ResUtil;
import com.fongmi.android.tv.utils.TaskPool;

import p0.M_2;

public final class PlaybackRunnable implements Runnable {

    /**
     * Fixed at construction and read on every run, so one instance always repeats the same
     * command.
     */
    public final int action;
    public final PlaybackService service;

    public PlaybackRunnable(PlaybackService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                service.onError(ResUtil.getString(2131951812));
                break;
            case 1:
                service.playback.play();
                break;
            case 2:
                service.playback.pause();
                break;
            case 3:
                service.stop();
                break;
            case 4: {
                // When the service has callbacks and is active, the consumer is dispatched to
                // them; otherwise K0 is read and, if it is non-null, an o0_2 built with -1 is
                // submitted to the shared executor, and nothing happens when K0 returns null.
                ItemConsumer consumer = new ItemConsumer(8);
                if (service.hasCallbacks() && service.isActive()) {
                    service.dispatch(consumer);
                } else {
                    M_2 item = service.playback.player.K0();
                    if (item != null) {
                        o0_2 task = new o0_2(service, item, -1, 2);
                        TaskPool.executor.a(task);
                    }
                }
                break;
            }
            case 5: {
                ItemConsumer consumer = new ItemConsumer(9);
                if (service.hasCallbacks() && service.isActive()) {
                    service.dispatch(consumer);
                } else {
                    M_2 item = service.playback.player.K0();
                    if (item != null) {
                        // Same fallback as case 4, but built with 1 instead of -1.
                        o0_2 task = new o0_2(service, item, 1, 2);
                        TaskPool.executor.a(task);
                    }
                }
                break;
            }
            case 6:
                // Reads the current flag and writes its inverse, so each run flips it.
                service.playback.setRepeat(!service.playback.isRepeat());
                break;
            default:
                service.close();
                break;
        }
    }
}
