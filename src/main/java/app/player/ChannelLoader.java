/*
 * Resolves a result's URL by sending a HEAD request on a pooled thread and returning the URL the
 * connection ended at. The caller blocks until the request ends, and each request is listed in
 * items while it is pending.
 */
package app.player;

import com.fongmi.android.tv.bean.Result;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ChannelLoader {
    /**
     * A shared, reassignable instance created when the class loads.
     */
    public static ChannelLoader instance = new ChannelLoader();

    /**
     * A copy-on-write list, so other threads can iterate or cancel the pending futures while
     * requests add and remove them.
     */
    public final List<Future<String>> items = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public String resolveUrl(Result result) {
        String url = result.getUrl();
        Future<String> future = executor.submit(() -> follow(url));
        items.add(future);
        try {
            // Blocks the calling thread; any failure, cancellation or interruption falls back to
            // the unresolved URL.
            return future.get();
        } catch (Exception e) {
            return url;
        } finally {
            // Runs on every path, so a request always leaves items once its caller stops waiting.
            items.remove(future);
        }
    }

    private static String follow(String url) throws Exception {
        // Non-HTTP schemes come back unchanged; the prefix test also lets https through.
        if (!url.startsWith("http")) return url;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("HEAD");
        conn.getResponseCode();
        conn.disconnect();
        // Once the response has arrived, getURL reflects any redirects the connection followed.
        return conn.getURL().toString();
    }
}
