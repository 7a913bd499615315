// Stand-in for the media3 ControllerInfo.
package app.tv.dispatch;

import java.util.HashMap;

public class ControllerInfo {
    public final HashMap<Integer, SessionResult> results = new HashMap<>();
}
