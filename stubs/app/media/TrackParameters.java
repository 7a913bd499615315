// Stand-in for media3 track-selection parameters.
package app.media;

import java.util.HashMap;
import java.util.HashSet;

public class TrackParameters {
    /**
     * Keyed by track type, one entry per type, where media3 keys overrides by track group.
     */
    public final HashMap<Integer, Object> overrides = new HashMap<>();
    public final HashSet<Integer> disabledTypes = new HashSet<>();
    public String textLanguage;
    public int textFlags;

    TrackParameters copy(TrackParameters p) {
        overrides.putAll(p.overrides);
        disabledTypes.addAll(p.disabledTypes);
        textLanguage = p.textLanguage;
        textFlags = p.textFlags;
        return this;
    }

    public Builder toBuilder() {
        return (Builder) new Builder().copy(this);
    }

    public static class Builder extends TrackParameters {
        public Builder clearOverrides(int type) {
            overrides.remove(type);
            return this;
        }

        public Builder resetTextPreferences() {
            textLanguage = null;
            return this;
        }

        public Builder setTextLanguage(String language) {
            textLanguage = language;
            return this;
        }

        public Builder clearTextFlags() {
            textFlags = 0;
            return this;
        }

        public Builder setTypeDisabled(int type, boolean disabled) {
            if (disabled) disabledTypes.add(type);
            else disabledTypes.remove(type);
            return this;
        }

        public TrackParameters build() {
            return new TrackParameters().copy(this);
        }
    }
}
