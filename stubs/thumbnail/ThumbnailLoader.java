// Stand-in for a thumbnail loader with a size limit.
package thumbnail;

public class ThumbnailLoader {
    public final int maxSize;

    public ThumbnailLoader(int maxSize) {
        this.maxSize = maxSize;
    }
}
