/*
 * A Group filter whose test depends on kind.
 */
package predicate;

import com.fongmi.android.tv.bean.Group;
import java.util.function.Predicate;

public final class PredicateFactory implements Predicate {
    public final int kind;

    public PredicateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object group) {
        // Kind 16 accepts groups with no channels, and every other kind accepts groups whose
        // isKeep is false; a non-Group argument fails the cast.
        return kind == 16 ? ((Group) group).getChannel().isEmpty() : !((Group) group).isKeep();
    }
}
