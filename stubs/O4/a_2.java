// Stand-in for guava's UnmodifiableListIterator.
package O4;

import java.util.Iterator;

/**
 * Forward only; guava's version also steps backward.
 */
public class a_2 implements Iterator {
    final Iterator a;

    a_2(Iterator a) {
        this.a = a;
    }

    public boolean hasNext() {
        return a.hasNext();
    }

    public Object next() {
        return a.next();
    }
}
