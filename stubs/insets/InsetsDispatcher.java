// Stand-in for an androidx insets dispatcher: the last insets and the registered entries.
package insets;

import java.util.ArrayList;

import graphics.Insets;

public class InsetsDispatcher {
    public final ArrayList entries = new ArrayList();
    public Insets insets, stableInsets;
}
