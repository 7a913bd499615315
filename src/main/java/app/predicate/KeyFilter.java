/*
 * Tests one header name at a time against a single fixed name.
 */
package app.predicate;

import java.util.function.Predicate;

/**
 * Kind 3 (the only one) matches a User-Agent header name in any case.
 */
public final class KeyFilter implements Predicate<String> {
    public final int kind;

    public KeyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(String key) {
        // A null key gives false instead of throwing.
        return "User-Agent".equalsIgnoreCase(key);
    }
}
