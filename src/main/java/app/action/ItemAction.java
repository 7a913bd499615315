/*
 * Applied to each danmaku entry in turn, it marks as selected only the entries equal to the
 * captured value.
 */
package app.action;

import com.fongmi.android.tv.bean.Danmaku;

import java.util.function.Consumer;

/**
 * Kind 1 (the only one) selects the entry equal to the captured danmaku and clears the rest.
 */
public final class ItemAction implements Consumer<Danmaku> {
    public final Danmaku value;
    public final int kind;

    public ItemAction(Danmaku value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Danmaku item) {
        // Because false is written as well as true, one pass also clears any earlier selection.
        item.selected = item.equals(value);
    }
}
