// Stand-in for guava's ListenableFuture (plain).
package T4;

import java.util.concurrent.Future;

public interface F_2 extends Future {}
