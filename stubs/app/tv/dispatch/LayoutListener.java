// Stand-in for the media3 MediaController.Listener.
package app.tv.dispatch;

public interface LayoutListener {
    void onButtonsChanged();
}
