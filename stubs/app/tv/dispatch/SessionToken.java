// Stand-in for the media3 SessionToken (its own impl).
package app.tv.dispatch;

import android.os.Bundle;

public class SessionToken {
    public final SessionToken impl = this, a = this;
    public boolean legacy;
    public final Bundle extras = new Bundle();

    public boolean isLegacy() {
        return legacy;
    }

    public Bundle getExtras() {
        return extras;
    }
}
