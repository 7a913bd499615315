/*
 * Keeps channels whose name is in the given set, matching by the set's own equality. An argument
 * that is not a Channel fails with ClassCastException.
 */
package app.player;

import com.fongmi.android.tv.bean.Channel;
import java.util.Set;
import java.util.function.Predicate;

public final class KeepFilter implements Predicate {
    public final Set keys;
    public final int kind;

    public KeepFilter(Set keys, int kind) {
        this.keys = keys;
        this.kind = kind;
    }

    @Override
    public boolean test(Object channel) {
        return keys.contains(((Channel) channel).name);
    }
}
