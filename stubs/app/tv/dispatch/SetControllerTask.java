// Stand-in for the media3 step setting a controller.
package app.tv.dispatch;

public class SetControllerTask implements Runnable {
    final ControllerFuture f;
    final SessionController c;

    public SetControllerTask(ControllerFuture future, SessionController controller, int kind) {
        f = future;
        c = controller;
    }

    public void run() {
        f.m(c);
    }
}
