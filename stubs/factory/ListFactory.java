// Stand-in for jsoup's supplier of a new, empty selection list.
package factory;

import java.util.function.Supplier;

import filter.FilterResult;

public class ListFactory implements Supplier<FilterResult> {
    public ListFactory(int kind) {}

    @Override
    public FilterResult get() {
        return new FilterResult();
    }
}
