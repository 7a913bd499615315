// Stand-in for jsoup's evaluator: matches elements by tag (strict: exact case) and counts matches since reset.
package filter;

import source.CollectionSource;

public class FilterInput {
    public final String tag;
    public final boolean strict;
    public int hits;

    public FilterInput(String tag, boolean strict) {
        this.tag = tag;
        this.strict = strict;
    }

    public boolean isStrict() {
        return strict;
    }

    public void reset() {
        hits = 0;
    }

    public boolean matches(CollectionSource element, boolean exact) {
        boolean m = exact ? tag.equals(element.value) : tag.equalsIgnoreCase(element.value);
        if (m) hits++;
        return m;
    }
}
