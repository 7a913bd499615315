// Stand-in for a cancel listener.
package callback;

import android.os.CancellationSignal;

public interface Callback extends CancellationSignal.OnCancelListener {
}
