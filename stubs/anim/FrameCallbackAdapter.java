// Stand-in for the animation frame callback: runs the handler's task on each Choreographer frame.
package anim;

import android.view.Choreographer;

public class FrameCallbackAdapter implements Choreographer.FrameCallback {
    final Runnable task;

    public FrameCallbackAdapter(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
