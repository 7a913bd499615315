// Stand-in for the media3 SessionResult.
package app.tv.dispatch;

import S1.U1_2;

public class SessionResult extends U1_2 {
    public SessionResult(int code) {
        super(code);
    }
}
