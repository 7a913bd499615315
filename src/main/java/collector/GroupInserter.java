/*
 * Adds each channel it receives to the first group in the list. The list is read on every call,
 * and an empty list fails with IndexOutOfBoundsException.
 */
package collector;

import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Group;
import java.util.List;
import java.util.function.Consumer;

public final class GroupInserter implements Consumer {
    public final List groups;
    public final int kind;

    public GroupInserter(List groups, int kind) {
        this.groups = groups;
        this.kind = kind;
    }

    @Override
    public void accept(Object channel) {
        ((Group) groups.get(0)).channel.add((Channel) channel);
    }
}
