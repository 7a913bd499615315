/*
 * Lets a subclass write an untyped map and be used as a Function from Object to R.
 */
package com.fongmi.android.tv.utils;

import java.util.function.Function;

/** apply returns the erased type variable, so no cast checks the result against R. */
public abstract class Mapping<R> implements Function<Object, R> {
    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract Object map(Object item);

    @SuppressWarnings("unchecked")
    @Override
    public R apply(Object item) {
        return (R) map(item);
    }
}
