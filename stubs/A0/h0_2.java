// Stand-in for the step sending a notification command.
package A0;

import S1.H0_2;
import S1.Q1_2;
import S1.y_2;

import android.os.Bundle;

public class h0_2 implements Runnable {
    final y_2 c;
    final Q1_2 q;

    public h0_2(H0_2 manager, y_2 controller, String action, Bundle extras) {
        c = controller;
        q = new Q1_2(extras, action);
    }

    public void run() {
        c.c(q);
    }
}
