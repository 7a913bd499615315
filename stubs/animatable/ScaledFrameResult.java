// Stand-in for Lottie's float animatable value (optionally scaled keyframes).
package animatable;

import java.util.List;

public class ScaledFrameResult extends FrameResult {
    public ScaledFrameResult(List keyframes, int kind) {
        super(keyframes, kind);
    }
}
