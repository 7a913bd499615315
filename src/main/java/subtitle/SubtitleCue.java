/*
 * An immutable danmaku entry with timing, type, colour, size and an optional screen position. Both
 * public constructors feed one package-private constructor. The positioned form fixes type 7 and
 * keeps x, y and the duration. The typed form sets the position and the duration to 0.
 */
package subtitle;

/**
 * A danmaku item: type 1 (scrolling), 4, 5 or 6, or 7 for a positioned cue at x, y (fractions of the screen).
 */
public class SubtitleCue {
    public final String text;
    public final long timeMs, durationMs;
    public final int type, argb;
    public final float x, y, textSize;
    /**
     * colors is the only mutable field and stays null until a caller sets it.
     */
    public int[] colors;

    public SubtitleCue(String text, long timeMs, float x, float y, int argb, float textSize, long durationMs) {
        // The argument order changes when forwarding: x and y come after textSize here, so
        // swapping them when calling the full constructor would misplace the cue.
        this(text, timeMs, 7, argb, textSize, x, y, durationMs);
    }

    public SubtitleCue(String text, long timeMs, int type, int argb, float textSize) {
        this(text, timeMs, type, argb, textSize, 0, 0, 0);
    }

    SubtitleCue(String text, long timeMs, int type, int argb, float textSize, float x, float y, long durationMs) {
        this.text = text;
        this.timeMs = timeMs;
        this.type = type;
        this.argb = argb;
        this.textSize = textSize;
        this.x = x;
        this.y = y;
        this.durationMs = durationMs;
    }
}
