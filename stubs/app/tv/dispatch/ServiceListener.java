// Stand-in for the media3 MediaSessionListener.
package app.tv.dispatch;

import app.media.PlayerListener;

public class ServiceListener implements PlayerListener {
    public ServiceListener(MediaSessionHost host) {}
}
