/*
 * Performs one fixed action, chosen by kind, on each item it receives. Kind 3 cancels a Future
 * with interruption. Kinds 6 to 9 call onFirstFrame, onTracks, onPrev and onNext on a
 * PlaybackService.Callback.
 */
package app.event;

import com.fongmi.android.tv.service.PlaybackService;

import java.util.function.Consumer;

public final class ItemConsumer implements Consumer {

    public final int kind;

    public ItemConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        // Any other kind does nothing; an item of the wrong type for its kind fails with
        // ClassCastException.
        switch (kind) {
            case 3:
                ((java.util.concurrent.Future) item).cancel(true);
                break;
            case 6:
                ((PlaybackService.Callback) item).onFirstFrame();
                break;
            case 7:
                ((PlaybackService.Callback) item).onTracks();
                break;
            case 8:
                ((PlaybackService.Callback) item).onPrev();
                break;
            case 9:
                ((PlaybackService.Callback) item).onNext();
                break;
        }
    }
}
