// Stand-in for the media3 IMediaController interface.
package S1;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface n_2 extends IInterface {
    void H(int sequence, Bundle connectionResult) throws RemoteException;

    void a(int sequence) throws RemoteException;
}
