// Stand-in for Kotlin's "not yet initialised" marker of a lazy value.
package lazy;

public class DefaultMarker {
    public static final DefaultMarker instance = new DefaultMarker();
}
