// Stand-in for Lottie's animatable value: a parsed keyframe list with its value kind.
package animatable;

import java.util.List;

public class FrameResult {
    public final List keyframes;
    public final int kind;

    public FrameResult(List keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }
}
