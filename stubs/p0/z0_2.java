// Stand-in for the media3 VideoSize: the width and height of the video.
package p0;

public class z0_2 {
    public final int width;
    public final int height;

    public z0_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
