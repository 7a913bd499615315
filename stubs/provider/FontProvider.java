// Stand-in for the emoji font provider helper: fetches the font.
package provider;

import android.content.Context;

import font.FontResult;

public interface FontProvider {
    FontResult fetchFonts(Context context) throws Exception;
}
