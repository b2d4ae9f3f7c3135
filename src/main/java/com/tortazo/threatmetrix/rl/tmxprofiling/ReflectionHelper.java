package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Looks up and calls platform methods that are not in the public SDK; each failure gives null.
 */
public final class ReflectionHelper {

    public enum KnownClass {
        SYSTEM_PROPERTIES("android.os.SystemProperties");

        final String className;

        KnownClass(String className) {
            this.className = className;
        }
    }

    private ReflectionHelper() {
    }

    public static Class<?> findClass(KnownClass known) {
        try {
            return Class.forName(known.className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static Method findMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        if (owner == null || name == null) {
            return null;
        }
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    public static Object invoke(Object target, Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            return null;
        }
    }
}
