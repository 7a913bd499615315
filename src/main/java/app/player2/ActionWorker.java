/*
 * Adapts a held value into a player event: for any kind, invoking it ignores the listener and
 * passes the holder's value, cast to PlaybackSession, to h_2.notifyPlayerEvent.
 */
package app.player2;

import app.media.PlayerEvent;
import app.media.PlayerListener;
import app.playback.PlaybackSession;
import app.support.EventHolder;

import com.bumptech.glide.h_2;

public final class ActionWorker implements PlayerEvent {
    public final int kind;

    public final EventHolder target;

    @Override public void invoke(PlayerListener listener) {
        switch (kind) {
        case 0:
        default:
               h_2.notifyPlayerEvent((PlaybackSession) target.value);
               return;
        }
    }
	public ActionWorker(EventHolder target, int kind) 
    {
        this.kind   = kind;
        this.target = target;
    }
    

    
	
}
