// Stand-in for one registered entry of an insets dispatcher.
package insets;

import java.util.ArrayList;

public class InsetsEntry {
    public final ArrayList listeners = new ArrayList();
}
