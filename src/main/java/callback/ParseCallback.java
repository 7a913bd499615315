/*
 * Receives a resolved play URL, its options as JSON text, and the request headers.
 */
package callback;

import java.util.Map;

public interface ParseCallback {

    void onResult(String url, String optionsJson, Map<String, String> headers);
}
