// Stand-in for guava's ImmutableList.
package collect;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
