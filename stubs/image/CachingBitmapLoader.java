// Stand-in for the media3 CacheBitmapLoader.
package image;

import bitmapsource.SourceBitmapLoader;

public class CachingBitmapLoader {
    public CachingBitmapLoader(SourceBitmapLoader loader) {}
}
