// Stand-in for the process lifecycle owner: its registry, activity counters and sent flags.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    /** i started and l resumed activities; m pause sent, n stop sent. */
    public final LifecycleRegistry p = new LifecycleRegistry();
    public int i, l;
    public boolean m = true, n = true;
}
