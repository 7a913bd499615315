// Stand-in for Lottie's display-density scale.
package util;

import android.content.res.Resources;

public class ScaleUtil {
    public static float scale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
