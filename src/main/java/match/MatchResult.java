/*
 * An immutable pair of title and bangumi; isMatched is true only for a non-empty title, whatever
 * bangumi holds.
 */
package match;

import android.text.TextUtils;

public class MatchResult {

    public final String title, bangumi;

    /** title is the matched title, empty or null when nothing matched. */
    public MatchResult(String title, String bangumi) {
        this.title = title;
        this.bangumi = bangumi;
    }

    public boolean isMatched() {
        return !TextUtils.isEmpty(title);
    }
}
