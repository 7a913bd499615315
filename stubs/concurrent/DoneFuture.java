// Stand-in for guava's immediate void future.
package concurrent;

import T4.L_2;

public final class DoneFuture extends L_2 {
    public static final DoneFuture INSTANCE = new DoneFuture();

    {
        m(null);
    }
}
