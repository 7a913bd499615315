// Stand-in for Lottie's value parsers: float, integer, point (scaled) and scaled float.
package parser;

import org.json.JSONArray;

public class FrameMode {
    public static final FrameMode PLAIN = new FrameMode(0), TYPE_TWO = new FrameMode(1), TYPE_THREE = new FrameMode(2), SCALED = new FrameMode(3);
    final int kind;

    FrameMode(int kind) {
        this.kind = kind;
    }

    Object value(Object v, float scale) {
        if (v == null) return null;
        // Gives a float array here, where Lottie's PointFParser returns a PointF.
        if (kind == 2) {
            JSONArray a = (JSONArray) v;
            float[] p = new float[a.length()];
            for (int i = 0; i < p.length; i++) p[i] = (float) a.optDouble(i) * scale;
            return p;
        }
        double d = v instanceof JSONArray ? ((JSONArray) v).optDouble(0) : ((Number) v).doubleValue();
        return kind == 1 ? (Object) (int) Math.round(d) : (Object) ((float) d * scale);
    }
}
