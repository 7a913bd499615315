// Stand-in for the media3 MediaController.
package S1;

import java.util.ArrayList;

public class y_2 {
    public final ArrayList<G0_2> listeners = new ArrayList<>();
    public final ArrayList<Q1_2> commands = new ArrayList<>();
    public boolean released;

    public void n(G0_2 listener) {
        listeners.add(listener);
    }

    public void c(Q1_2 command) {
        commands.add(command);
    }
}
