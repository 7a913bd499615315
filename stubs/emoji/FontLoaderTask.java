// Stand-in for the emoji font loader: fetches the font and reports the metadata to its callback.
package emoji;

import android.content.Context;

import font.FontResult;

import loader.LoadCallback;

import provider.FontProvider;

public class FontLoaderTask {
    public final Object lock = new Object();
    public LoadCallback callback;
    public final Context context;
    public final FontProvider fontProvider;

    public FontLoaderTask(Context context, FontProvider fontProvider, LoadCallback callback) {
        this.context = context;
        this.fontProvider = fontProvider;
        this.callback = callback;
    }

    public FontResult fetchFont() throws Exception {
        return fontProvider.fetchFonts(context);
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
