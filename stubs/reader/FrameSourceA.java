// Stand-in for Lottie's JSON reader, holding one animatable property object.
package reader;

import org.json.JSONException;
import org.json.JSONObject;

public class FrameSourceA {
    public final JSONObject json;

    public FrameSourceA(String json) throws JSONException {
        this.json = new JSONObject(json);
    }
}
