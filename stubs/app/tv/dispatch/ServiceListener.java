// Stand-in for the media3 MediaSessionListener.
package app.tv.dispatch;

public class ServiceListener {
    public ServiceListener(MediaSessionHost host) {}
}
