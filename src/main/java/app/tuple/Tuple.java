/*
 * Immutable untyped pair; callers cast each element back to its type.
 */
package app.tuple;

public class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
