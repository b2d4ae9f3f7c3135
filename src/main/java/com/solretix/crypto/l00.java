package com.solretix.crypto;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Makes an instance of a class without running any of its constructors (for JSON types that have
 * no no-args constructor), through the runtime's Unsafe where there is one.
 */
public abstract class l00 {
    public static final l00 a = create();

    public abstract Object a(Class<?> type) throws Exception;

    private static l00 create() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            final Object unsafe = field.get(null);
            final Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            return new l00() {
                @Override
                public Object a(Class<?> type) throws Exception {
                    return allocateInstance.invoke(unsafe, type);
                }
            };
        } catch (Exception e) {
            return new l00() {
                @Override
                public Object a(Class<?> type) {
                    throw new UnsupportedOperationException("Cannot allocate " + type);
                }
            };
        }
    }
}
