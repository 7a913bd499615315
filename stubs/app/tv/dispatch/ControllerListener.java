// Stand-in for the notification controller listener.
package app.tv.dispatch;

import S1.G0_2;

public class ControllerListener extends G0_2 implements LayoutListener {
    public ControllerListener(MediaNotifier notifier, MediaSessionHost service, ServiceTask session) {
        super(service, session);
    }

    public void onButtonsChanged() {
        i.k(l, false);
    }
}
