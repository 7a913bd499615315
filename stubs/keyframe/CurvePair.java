// Stand-in for Lottie's keyframe: a start value and an end value.
package keyframe;

public class CurvePair {
    public final Object first, second;

    public CurvePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
