/*
 * Holds danmaku display options whose field initializers are their defaults. load() builds a fresh
 * instance and overwrites each public instance field from the settings store. Where nothing is
 * stored, the field keeps its initializer value.
 */
package app.config;

import app.setting.SettingsStore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

/** Fields start at the defaults; load() reads textScale from "danmaku_text_scale", and so on. */
public class DanmakuConfig {
    /**
     * load() never touches this shared instance, so it keeps the initializer values unless a
     * caller changes its public fields.
     */
    public static final DanmakuConfig DEFAULT = new DanmakuConfig();
    public float textScale = 1f, shadowTransparency = 0.5f, strokeWidthMultiplier = 1f, projectionOffsetX, projectionOffsetY, projectionTransparency = 0.5f;
    public float duration = 8f, fixedDuration = 4f, timeOffset, scrollAreaRatio = 1f, scrollGapRatio = 0.2f;
    public int maxTopLines = 3, maxBottomLines = 3;
    public boolean textBold, showScroll = true, showTop = true, showBottom = true, showReverse = true, showPositioned = true, showSubtitle = true, showSpecial = true;

    public static DanmakuConfig load() {
        DanmakuConfig c = new DanmakuConfig();
        try {
            // Only public fields are visited, so an option must stay public to be loaded.
            for (Field f : DanmakuConfig.class.getFields()) {
                // Skips DEFAULT, which would otherwise fall through to the boolean branch.
                if (Modifier.isStatic(f.getModifiers())) continue;
                // An underscore goes before each capital and the name is lower-cased, so
                // projectionOffsetX becomes danmaku_projection_offset_x.
                String key = "danmaku_" + f.getName().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
                // The field's current value, which is its initializer, is the fallback. Any type
                // other than float or int is read as a boolean.
                if (f.getType() == float.class) f.setFloat(c, SettingsStore.getFloat(key, f.getFloat(c)));
                else if (f.getType() == int.class) f.setInt(c, SettingsStore.getInt(f.getInt(c), key));
                else f.setBoolean(c, SettingsStore.getBoolean(key, f.getBoolean(c)));
            }
        } catch (IllegalAccessException e) {
            // Wraps the checked reflection error so that load() declares no exception.
            throw new IllegalStateException(e);
        }
        return c;
    }
}
