// Stand-in for the media3 SessionCommand.
package S1;

import android.os.Bundle;

public class Q1_2 {
    public final Bundle a;
    public final String b;

    public Q1_2(Bundle extras, String action) {
        a = extras;
        b = action;
    }
}
