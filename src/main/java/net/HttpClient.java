/*
 * Fetches a URL as a UTF-8 string with fixed timeouts and optional request headers, returning null
 * on any failure.
 */
package net;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpClient {
    public static String getString(String url, Map<String, String> headers) {
        try {
            URLConnection conn = new URL(url).openConnection();
            // Connecting waits at most 10 s and each read at most 15 s, so a stalled server ends
            // in null instead of blocking the caller.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            // With null headers no extra properties are sent; an entry replaces any earlier value
            // set for the same name.
            if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) conn.setRequestProperty(e.getKey(), e.getValue());
            try (InputStream in = conn.getInputStream()) {
                // The whole body is read into memory, and try-with-resources closes the stream
                // even if reading throws.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // A malformed URL, an I/O error or a timeout all become null, which callers must check
            // before using the text.
            return null;
        }
    }
}
