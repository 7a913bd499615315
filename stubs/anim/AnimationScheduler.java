// Stand-in for the spring animation handler: the per-thread list of running motions and its frame loop.
package anim;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;

import app.runnable.DispatchRunnable;

import collection.CompactMap;

import frame.FrameCallbackProvider;

import java.util.ArrayList;

public class AnimationScheduler {
    public final Ref handlerRef = new Ref(this);
    public final ArrayList animations = new ArrayList();
    public final CompactMap delayedStartTimes = new CompactMap();
    public boolean listDirty;
    public final Scale scaleObserver = new Scale();
    public final FrameCallbackProvider frameCallbackProvider = new FrameCallbackProvider();
    public final DispatchRunnable frameTask = new DispatchRunnable(this, 23);
    public float durationScale = 1f;

    public void add(SpringMotion motion, long delay) {
        if (animations.isEmpty()) {
            frameCallbackProvider.choreographer.postFrameCallback(new FrameCallbackAdapter(frameTask));
            if (Build.VERSION.SDK_INT >= 33) {
                durationScale = ValueAnimator.getDurationScale();
                ValueAnimator.registerDurationScaleChangeListener(scaleObserver);
            }
        }
        if (!animations.contains(motion)) animations.add(motion);
        if (delay > 0) delayedStartTimes.put(motion, SystemClock.uptimeMillis() + delay);
    }

    public static class Ref {
        public final AnimationScheduler scheduler;

        Ref(AnimationScheduler scheduler) {
            this.scheduler = scheduler;
        }
    }

    public class Scale implements ValueAnimator.DurationScaleChangeListener {
        @Override
        public void onChanged(float scale) {
            durationScale = scale;
        }

        public void unregister() {
            ValueAnimator.unregisterDurationScaleChangeListener(this);
        }
    }
}
