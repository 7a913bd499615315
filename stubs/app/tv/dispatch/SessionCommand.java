// Stand-in for the media3 SessionCommand.
package app.tv.dispatch;

import S1.Q1_2;

import android.os.Bundle;

public class SessionCommand extends Q1_2 {
    public SessionCommand(Bundle extras, String action) {
        super(extras, action);
    }
}
