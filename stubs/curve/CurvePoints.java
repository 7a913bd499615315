// Stand-in for Lottie's gradient colour: stop positions and their colours.
package curve;

public class CurvePoints {
    public final float[] positions;
    public final int[] colors;

    public CurvePoints(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public CurvePoints withPositions(float[] p) {
        int[] c = new int[p.length];
        for (int i = 0; i < p.length; i++) c[i] = colorAt(p[i]);
        return new CurvePoints(p, c);
    }

    /**
     * Channels blend linearly in the stored colour space, unlike Lottie, which blends gradient
     * colours through its gamma evaluator.
     */
    int colorAt(float p) {
        int n = positions.length;
        if (p <= positions[0]) return colors[0];
        for (int i = 1; i < n; i++) {
            if (p > positions[i]) continue;
            float f = (p - positions[i - 1]) / (positions[i] - positions[i - 1]);
            int r = 0;
            for (int s = 0; s < 32; s += 8) {
                int a = colors[i - 1] >>> s & 255, b = colors[i] >>> s & 255;
                r |= Math.round(a + (b - a) * f) << s;
            }
            return r;
        }
        return colors[n - 1];
    }
}
