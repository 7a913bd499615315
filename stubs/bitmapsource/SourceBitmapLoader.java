// Stand-in for the media3 DataSourceBitmapLoader.
package bitmapsource;

import android.content.Context;

public class SourceBitmapLoader {
    public SourceBitmapLoader(Context context) {}
}
