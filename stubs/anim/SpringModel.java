// Stand-in for the spring force: a damped harmonic spring toward finalPosition.
package anim;

public class SpringModel {
    public double finalPosition, stiffness = 1500, dampingRatio = 0.5, valueThreshold = 1, velocityThreshold = 62.5;

    public SpringModel(double finalPosition) {
        this.finalPosition = finalPosition;
    }

    public MotionState update(double value, double velocity, long deltaTimeMs) {
        double t = deltaTimeMs / 1000d, w = Math.sqrt(stiffness), z = dampingRatio, x = value - finalPosition, v = velocity, nx, nv;
        if (z > 1) {
            double s = w * Math.sqrt(z * z - 1), r1 = -z * w + s, r2 = -z * w - s, a = (v - r2 * x) / (r1 - r2), b = x - a, e1 = Math.exp(r1 * t), e2 = Math.exp(r2 * t);
            nx = a * e1 + b * e2;
            nv = a * r1 * e1 + b * r2 * e2;
        } else if (z == 1) {
            double b = v + w * x, e = Math.exp(-w * t);
            nx = (x + b * t) * e;
            nv = (b - w * (x + b * t)) * e;
        } else {
            double d = w * Math.sqrt(1 - z * z), c = (v + z * w * x) / d, e = Math.exp(-z * w * t), cos = Math.cos(d * t), sin = Math.sin(d * t);
            nx = e * (x * cos + c * sin);
            nv = -z * w * nx + e * d * (c * cos - x * sin);
        }
        return new MotionState((float) (nx + finalPosition), (float) nv);
    }
}
