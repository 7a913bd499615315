// Stand-in for Lottie's JSON reader (same role as FrameSourceA).
package reader;

import org.json.JSONException;

public class FrameSourceB extends FrameSourceA {
    public FrameSourceB(String json) throws JSONException {
        super(json);
    }
}
