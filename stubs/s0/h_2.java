// Stand-in for the media3 ConditionVariable.
package s0;

import android.os.ConditionVariable;

public class h_2 extends ConditionVariable {
    public void d() {
        open();
    }
}
