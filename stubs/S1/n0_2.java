// Stand-in for the media3 MediaLibrarySession.Callback.
package S1;

import T4.B_2;

public interface n0_2 {
    B_2 search(String id);

    B_2 a(Q1_2 command);

    I0_2 onConnect(K0_2 controller);
}
