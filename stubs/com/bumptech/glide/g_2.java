// Stand-in for Guava's math preconditions: non-negative arguments and the rounding-unnecessary check.
package com.bumptech.glide;

public class g_2 {
    public static void b(long value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
    }

    public static void c(boolean condition) {
        if (!condition) throw new ArithmeticException("rounding necessary");
    }
}
