// Stand-in for the media3 MediaSession.
package app.tv.dispatch;

import A0.O_2;

import S1.C0_2;
import S1.n0_2;
import S1.o0_2;

import android.content.Context;

public class ServiceTask extends o0_2 {
    public ServiceTask(Context context, n0_2 callback, O_2 player) {
        session = new C0_2(context, callback, new PlayerWrapper(player));
    }
}
