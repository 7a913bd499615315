// Stand-in for guava's array-backed ImmutableList.
package collect;

public class ArrayImmutableList extends ImmutableList {
    final Object[] a;

    ArrayImmutableList(Object[] items) {
        a = items;
    }

    public Object get(int index) {
        return a[index];
    }

    public int size() {
        return a.length;
    }
}
