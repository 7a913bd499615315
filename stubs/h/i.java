// Stand-in for the appcompat activity: a framework Activity whose u0() gives its fragment manager.
package h;

import android.app.Activity;
import android.app.FragmentManager;

public class i extends Activity {

    public FragmentManager u0() {
        return getFragmentManager();
    }
}
