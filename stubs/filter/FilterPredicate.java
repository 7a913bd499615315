// Stand-in for jsoup's "evaluator as predicate" lambdas: variant 0 matches exactly, variant 1 loosely.
package filter;

import java.util.function.Predicate;

import source.CollectionSource;

public class FilterPredicate implements Predicate<Object> {
    final FilterInput input;
    final int kind;

    public FilterPredicate(FilterInput input, CollectionSource root, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public boolean test(Object node) {
        return input.matches((CollectionSource) node, kind == 0);
    }
}
