// Stand-in for the media3 MediaLibrarySession.Callback.
package S1;

import T4.B_2;

public interface n0_2 {
    B_2 search(String id);

    default B_2 a(Q1_2 command) {
        return i6.g_2.y(new U1_2(-6));
    }
}
