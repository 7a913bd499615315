/*
 * Looks up item in the service's list only when run, then plays the entry offset positions away
 * from it, so an offset of -1 or 1 moves one step back or forward.
 */
package A0;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.service.PlaybackService;

import java.util.List;

import p0.M_2;

/**
 * Kind 2 (the only one) starts the service's item that lies offset away from item, when there is one.
 */
public final class o0_2 implements Runnable {
    public final PlaybackService service;
    public final M_2 item;
    public final int offset;
    public final int kind;

    public o0_2(PlaybackService service, M_2 item, int offset, int kind) {
        this.service = service;
        this.item = item;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public void run() {
        List<M_2> items = service.items;
        int at = items.indexOf(item);
        // Nothing plays if item is no longer in the list or if at + offset falls outside it; for
        // example, at 0 with offset -1 gives -1 and returns.
        if (at < 0 || at + offset < 0 || at + offset >= items.size()) return;
        M_2 next = items.get(at + offset);
        // Playback starts through App.post on the main thread, not on the thread that runs this.
        App.post(() -> service.playback.start(next, null, null));
    }
}
