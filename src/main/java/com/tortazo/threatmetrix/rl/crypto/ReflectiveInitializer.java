/*
 * Can refresh the shared cachedCode by calling a static no-argument method on a class, with both
 * names given by decoded strings. The call happens only when (unitOne + cachedCode) * cachedCode
 * is odd. With the starting values 1 and 33, that product is 34·33 = 1122, which is even, so the
 * method does nothing until those fields change.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInitializer {
    public static int cachedCode = 33;

    public static int modulusTwo = 2;
    public static int unitOne = 1;

    public static int guardValue() {
        return 33;
    }

    // Refreshes cachedCode from a static no-argument method looked up by name.
    public static void initReflective(Throwable throwable) throws Throwable {
        int code = cachedCode;
        if ((unitOne + code) * code % modulusTwo != 0) {
            String classString = StringDecoder.decodeOneKeyInterned("",
                    (char) (MaskKeySource.key() ^ 0xb5b7f018),
                    (char) (MaskKeySource.key() ^ 0xb5b7f073));
            String methodString = StringDecoder.decodeOneKeyInterned("",
                    (char) (MaskKeySource.key() ^ 0xb5b7f00e),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a335));
            Class<?> targetClass = Class.forName(classString);
            Method targetMethod = targetClass.getMethod(methodString);

            Object result;
            try {
                result = targetMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                // This unwraps the target's own exception, so callers see what the invoked method
                // threw rather than the reflection wrapper.
                throw ex.getCause();
            }
            // The target must return an Integer: a null result fails on unboxing, and any other
            // type fails on the cast.
            cachedCode = (Integer) result;
            // With unitOne at 98, (98 + c) * c is odd exactly when c is odd, so later calls run
            // only for an odd cachedCode.
            unitOne = 98;
        }
    }
}
