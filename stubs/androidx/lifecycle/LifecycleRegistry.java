// Stand-in for the lifecycle registry: moves one state step per event and tells its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LifecycleRegistry extends Lifecycle {
    /** 0 initialized, 1 created, 2 started, 3 resumed; an event that is not a step from the current state is dropped. */
    public int state;
    public final ArrayList<Consumer<Event>> observers = new ArrayList<>();

    public void handleLifecycleEvent(Event event) {
        int o = event.ordinal();
        if (state != (o < 3 ? o : 6 - o)) return;
        // ON_DESTROY drops state back to 0, where androidx's registry moves to DESTROYED instead.
        state = o < 3 ? o + 1 : 5 - o;
        for (Consumer<Event> observer : new ArrayList<>(observers)) observer.accept(event);
    }
}
