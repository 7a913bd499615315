/*
 * Fetches a page on a TaskPool thread and searches it with a media regex. The first hit is posted
 * through App to the callback. When a first call finds no hit, it resolves the first iframe's src
 * against the page URL and posts a BackgroundTask with code 3 carrying that URL. key, source and
 * extra are stored on the instance before the background work starts.
 */
package web;

import android.content.Context;

import app.player.BackgroundTask;

import callback.ParseCallback;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.utils.TaskPool;

import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.HttpClient;

/** Sniffs a page for a media URL (extra: the pattern, default m3u8/mp4/flv links); with no match it restarts once on the page's first iframe. */
public class WebParser {

    private static final Pattern MEDIA = Pattern.compile("https?://[^\"'\\s<>]+\\.(m3u8|mp4|flv)[^\"'\\s<>]*");
    /**
     * Captures the src of the first iframe, whether it is quoted with single or double quotes.
     */
    private static final Pattern FRAME = Pattern.compile("<iframe[^>]+src=[\"']([^\"']+)");
    public String key, source, extra;

    public WebParser(Context context) {
    }

    /** first: url is appended to source and a frame may be followed; a restart loads url itself. */
    public void start(String key, String source, Map<String, String> headers, String url, String extra, ParseCallback callback, boolean first) {
        this.key = key;
        this.source = source;
        this.extra = extra;
        String page = first ? source + url : url;
        TaskPool.executor.execute(() -> {
            try {
                String html = HttpClient.getString(page, headers);
                // A non-empty extra is compiled as the pattern on every call. A bad pattern, or a
                // failed fetch that leaves html null, throws into the silent catch, so the
                // callback is never called.
                Matcher media = (extra == null || extra.isEmpty() ? MEDIA : Pattern.compile(extra)).matcher(html);
                Matcher frame = FRAME.matcher(html);
                if (media.find()) App.post(() -> callback.onResult(media.group(), "{}", headers));
                else if (first && frame.find()) App.post(new BackgroundTask(this, headers, new URL(new URL(page), frame.group(1)).toString(), callback, 3));
            } catch (Exception ignored) {
            }
        });
    }
}
