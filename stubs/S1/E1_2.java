// Stand-in for the media3 MediaSessionStub.
package S1;

import android.os.Binder;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class E1_2 extends Binder {
    public final C.h_2 e = new C.h_2();
    public final Set<K0_2> f = new HashSet<>();

    public Bundle R0(Bundle playerInfo) {
        return new Bundle(playerInfo);
    }
}
