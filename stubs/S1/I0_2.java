// Stand-in for the media3 ConnectionResult.
package S1;

import java.util.List;
import java.util.Set;

public class I0_2 {
    public final Set a, b;
    public List c, d;

    public I0_2(Set sessionCommands, Set playerCommands) {
        a = sessionCommands;
        b = playerCommands;
    }
}
