// Stand-in for a renderer's count of in-flight items.
package render;

public class RefCounter {
    public int pendingCount;
}
