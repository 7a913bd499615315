// Stand-in for AppCompat's themed context wrapper: its theme and configuration override the base context's.
package theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ThemeContextWrapper extends ContextWrapper {
    public Resources.Theme overrideTheme;
    Resources resources;

    public ThemeContextWrapper(Context base) {
        super(base);
    }

    /**
     * Can be called repeatedly and after getResources here, while AppCompat's wrapper throws
     * IllegalStateException.
     */
    public void applyConfiguration(Configuration config) {
        resources = createConfigurationContext(config).getResources();
    }

    @Override
    public Resources getResources() {
        return resources != null ? resources : super.getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return overrideTheme != null ? overrideTheme : super.getTheme();
    }
}
