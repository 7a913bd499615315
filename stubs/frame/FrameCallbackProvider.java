// Stand-in for the animation frame callback provider: the current thread's Choreographer.
package frame;

import android.view.Choreographer;

public class FrameCallbackProvider {
    public final Choreographer choreographer = Choreographer.getInstance();
}
