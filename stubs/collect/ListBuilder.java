// Stand-in for guava's ImmutableList.Builder.
package collect;

import java.util.ArrayList;

public class ListBuilder {
    final ArrayList l = new ArrayList();

    public ListBuilder add(Object element) {
        // Null is stored here, unlike Guava's builder, which throws NullPointerException.
        l.add(element);
        return this;
    }

    public ArrayImmutableList build() {
        return new ArrayImmutableList(l.toArray());
    }
}
