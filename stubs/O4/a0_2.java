// Stand-in for guava's ImmutableList.
package O4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class a0_2 implements Iterable {
    final List a;

    /**
     * Unlike guava's ImmutableList, this accepts null elements.
     */
    public a0_2(Collection items) {
        a = new ArrayList(items);
    }

    public int size() {
        return a.size();
    }

    public Object get(int index) {
        return a.get(index);
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    public a_2 iterator() {
        return listIterator(0);
    }

    public a_2 listIterator(int index) {
        return new a_2(a.listIterator(index));
    }
}
