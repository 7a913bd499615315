// Stand-in for the media3 MediaControllerStub.
package S1;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public class j0_2 extends Binder implements n_2 {
    public Bundle result;
    public boolean disconnected;

    public IBinder asBinder() {
        return this;
    }

    public void H(int sequence, Bundle connectionResult) {
        result = connectionResult;
    }

    public void a(int sequence) {
        disconnected = true;
    }
}
