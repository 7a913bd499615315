// Stand-in for the legacy MediaSessionCompat.
package T1;

import java.util.List;

public class J_2 {
    public final Object l = this;
    public final J_2 c = this;
    public List q;
}
