/*
 * Resolves a play URL through the configured parsers. parse() runs every type 1 parser at once on
 * the task pool and waits for all of them, then starts a web parser only if none succeeded.
 * parseJson() fetches and reads one parser's JSON. The shared found flag lets only the first URL
 * through, and finish() sets it so later results are dropped.
 */
package app.player;

import callback.ParseCallback;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.utils.TaskPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import net.HttpClient;

import org.json.JSONObject;

import web.WebParser;

public class ParseManager {

    public final List<Parse> parses = new ArrayList<>();
    public ParseCallback callback;
    /**
     * Set by the first success, by a web-parser start or by finish(), and cleared at the start of
     * each parse().
     */
    private final AtomicBoolean found = new AtomicBoolean();

    /** Runs every JSON parser on the play URL at once and returns when all have ended; the first URL wins. With none, the first web parser sniffs the play URL. */
    public void parse(String url) throws InterruptedException {
        found.set(false);
        List<Parse> json = new ArrayList<>();
        for (Parse parse : parses) if (parse.type == 1) json.add(parse);
        // With no type 1 parsers the count is 0 and await returns at once.
        CountDownLatch latch = new CountDownLatch(json.size());
        for (Parse parse : json) TaskPool.executor.execute(new BackgroundTask(this, latch, parse, url, 0));
        // Blocks the calling thread until the latch count reaches zero; an interruption ends the
        // wait with InterruptedException.
        latch.await();
        // getAndSet lets only the first type 0 parser start, and none at all once a JSON parser or
        // finish() has set found.
        for (Parse parse : parses) if (parse.type == 0 && !found.getAndSet(true)) new WebParser(App.instance).start(parse.name, parse.url, parse.header, url, null, callback, true);
    }

    public void parseJson(Parse parse, String url, boolean flag) throws Exception {
        // The play URL is appended directly to the parser's URL, and the parser's headers go on
        // the request.
        JSONObject object = new JSONObject(HttpClient.getString(parse.url + url, parse.header));
        String result = object.optString("url");
        // optString gives "" for a missing key, so an absent url and an empty one both fail here.
        if (result.isEmpty()) throw new Exception("no url");
        // Only the first caller to succeed continues; the rest return without delivering a result.
        if (!found.compareAndSet(false, true)) return;
        // Copied so that entries from the response do not change the parser's own map; response
        // entries replace same-named ones.
        Map<String, String> headers = new HashMap<>(parse.header);
        JSONObject header = object.optJSONObject("header");
        if (header != null) for (Iterator<String> it = header.keys(); it.hasNext(); ) {
            String key = it.next();
            headers.put(key, header.getString(key));
        }
        // The result goes to the main thread together with the merged headers and the full
        // response text.
        App.post(new BackgroundTask(this, headers, result, object.toString(), 1));
    }

    public void finish() {
        // Marks the search as done, so pending JSON results and the web fallback are skipped.
        found.set(true);
    }
}
