// Stand-in for the media3 PlaybackException: a player error with its error code.
package p0;

public class X_2 extends Exception {
    public final int i;

    public X_2(String message, int code) {
        super(message);
        i = code;
    }
}
