// Stand-in for Lottie's gradient-colour parser: value colour stops of (position, r, g, b).
package parser;

import android.graphics.Color;

import org.json.JSONArray;

import curve.CurvePoints;

public class FrameOptions extends FrameMode {
    public int value;

    public FrameOptions() {
        super(4);
    }

    @Override
    Object value(Object v, float scale) {
        if (v == null) return null;
        JSONArray a = (JSONArray) v;
        // Opacity stops after the colour stops are ignored here, unlike Lottie's gradient parser.
        int n = Math.min(value, a.length() / 4);
        float[] p = new float[n];
        int[] c = new int[n];
        for (int i = 0; i < n; i++) {
            p[i] = (float) a.optDouble(4 * i);
            c[i] = Color.rgb((float) a.optDouble(4 * i + 1), (float) a.optDouble(4 * i + 2), (float) a.optDouble(4 * i + 3));
        }
        return new CurvePoints(p, c);
    }
}
