// Stand-in for the slider label formatter.
package label;

public interface Loader {
    String formatLabel(float value);
}
