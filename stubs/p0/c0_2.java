// Stand-in for the media3 Player.Listener: the player's events, each a no-op unless overridden.
package p0;

public interface c0_2 {
    default void d(z0_2 videoSize) {}

    default void g0(v0_2 tracks) {}

    default void k0(X_2 error) {}

    default void w(int playbackState) {}

    default void i0() {}

    default void onPlayWhenReadyChanged(boolean playWhenReady) {}
}
