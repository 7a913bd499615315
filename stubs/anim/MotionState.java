// Stand-in for the spring's mass state: a value and its velocity.
package anim;

public class MotionState {
    public final float value, velocity;

    public MotionState(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
