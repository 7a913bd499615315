// Stand-in for a bitmap helper: readies a bitmap for drawing.
package imaging;

import android.graphics.Bitmap;

public class BitmapUtil {
    public static Bitmap prepare(Bitmap bitmap) {
        bitmap.prepareToDraw();
        return bitmap;
    }
}
