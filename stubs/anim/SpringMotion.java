// Stand-in for a spring animation: drives a float property of a target toward the spring's end.
package anim;

import android.util.FloatProperty;

import java.util.ArrayList;

public class SpringMotion {
    static final ThreadLocal<AnimationScheduler> SCHEDULER = ThreadLocal.withInitial(AnimationScheduler::new);
    public long lastFrameTime;
    public float value, velocity, pendingFinalPosition = Float.MAX_VALUE;
    public boolean skipToEnd, running, started;
    public final SpringModel spring;
    public final ArrayList endListeners = new ArrayList();
    final Object target;
    final FloatProperty property;

    public SpringMotion(Object target, FloatProperty property, float finalPosition) {
        this.target = target;
        this.property = property;
        this.spring = new SpringModel(finalPosition);
        this.value = (Float) property.get(target);
    }

    public static AnimationScheduler getScheduler() {
        return SCHEDULER.get();
    }

    /**
     * Starts from any thread, while androidx's DynamicAnimation.start throws unless it is called
     * on the main thread.
     */
    public void start() {
        running = started = true;
        getScheduler().add(this, 0);
    }

    public void applyValue(float value) {
        property.setValue(target, value);
    }
}
