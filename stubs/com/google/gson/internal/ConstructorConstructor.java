// Stand-in for gson's ConstructorConstructor lambdas: instantiate through a no-arg constructor.
package com.google.gson.internal;

import java.lang.reflect.Constructor;

public class ConstructorConstructor {
    public static Object e(Constructor constructor) {
        try {
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke " + constructor, e);
        }
    }

    public static Object a(Class type) {
        try {
            return e(type.getDeclaredConstructor());
        } catch (NoSuchMethodException e) {
            // Without a no-arg constructor this throws; Gson falls back to an unsafe allocator.
            throw new RuntimeException("Unable to create instance of " + type, e);
        }
    }
}
