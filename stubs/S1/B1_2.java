// Stand-in for the media3 MediaItemPlayerTask.
package S1;

import app.tv.dispatch.PlayerWrapper;

import java.util.List;

public interface B1_2 {
    void a(PlayerWrapper player, K0_2 controller, List items);
}
