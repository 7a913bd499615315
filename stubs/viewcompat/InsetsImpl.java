// Stand-in for androidx's window-insets implementation over the platform WindowInsets.
package viewcompat;

import android.view.WindowInsets;

import graphics.Insets;

public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * Calls the API 30 platform methods directly, whereas androidx picks its implementation by API
     * level.
     */
    public Insets getInsets(int typeMask) {
        return of(insets.getInsets(typeMask));
    }

    public Insets getInsetsIgnoringVisibility(int typeMask) {
        return of(insets.getInsetsIgnoringVisibility(typeMask));
    }

    static Insets of(android.graphics.Insets i) {
        return new Insets(i.left, i.top, i.right, i.bottom);
    }
}
