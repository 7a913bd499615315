// Stand-in for the media3 SequencedFutureManager.
package S1;

public class P1_2 {
    int n;

    public synchronized int b() {
        return n++;
    }
}
