// Stand-in for an outlined helper that turns a listener of a list into the exception to throw.
package androidx.leanback.widget;

import java.util.ArrayList;

public class a_2 {
    public static RuntimeException f(int index, ArrayList list) {
        return new IllegalStateException("Unhandled listener " + list.get(index));
    }
}
