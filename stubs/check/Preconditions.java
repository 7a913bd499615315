// Stand-in for guava's Preconditions: checkState.
package check;

public final class Preconditions {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
