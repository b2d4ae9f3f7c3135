/*
 * Delivers a value produced on a BackgroundRunner back to its task, on the thread of the Handler
 * it is posted to. run() takes the task from the runner and invokes, by reflection, a one-argument
 * method on it with the stored result. Guard checks over the shared static fields come before and
 * after that call and may reassign those fields. Exceptions from the reflective calls, including
 * any thrown by the task method itself, are rethrown unchanged.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ResultPoster implements Runnable {

    // State of the arithmetic guard checks.
    public static int guardExpected;
    public static int guardModulus = 2;
    public static int guardOffset = 1;
    public static int guardValue = 74;

    public final BackgroundRunner runner;
    /**
     * May be null when the runner's reflected method returned null; it is passed on as is.
     */
    public final Object result;

    public ResultPoster(BackgroundRunner runner, Object result) {
        this.runner = runner;
        this.result = result;
    }

    public static int modulusSeed() {
        return 2;
    }

    public static int valueSeed() {
        return 43;
    }

    @Override
    public void run() {
        try {
            BackgroundRunner runner = this.runner;
            int value = ResultPoster.guardValue;
            // With the initial values, (1 + 74) * 74 = 5550 and 5550 % 2 = 0, so this block is
            // skipped.
            if ((guardOffset + value) * value % guardModulus != 0) {
                ResultPoster.guardValue = 22;
                Method method = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8ce),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5aa), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9050f), (char) (ceecece.ccc00630063cc() ^ 0x63c905d5),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82d)), null);
                Object expectedResult;
                try {
                    expectedResult = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardExpected = (Integer) expectedResult;
            }
            BackgroundTask task = runner.task;
            // The result becomes the single argument, and invoke throws IllegalArgumentException
            // if it does not fit the parameter type passed to getMethod.
            Object[] args = {result};
            Method method = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d581), (char) (ceceece.cc0063cc0063c() ^ 0xb708d50a),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c905cd), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b85e),
                    (char) (0xb708d5b7 ^ ceceece.cc0063cc0063c())),
                    Class.forName(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b822),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c))));
            try {
                // Any exception from the task's method is unwrapped and leaves run() as thrown, so
                // the second guard step is skipped in that case.
                method.invoke(task, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int currentValue = ResultPoster.guardValue;
            // Computed from the fields after the first guard step, which may have changed
            // guardValue and guardExpected.
            int product = (guardOffset + currentValue) * currentValue;
            Method modulusMethod = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8c0),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8b2), (char) (ceecece.ccc00630063cc() ^ 0x63c9054b)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b89c), (char) (ceecece.ccc00630063cc() ^ 0x63c90574),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdc)), null);
            Object modulus;
            try {
                modulus = modulusMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A reflected modulus of 0 would make this throw ArithmeticException.
            if (product % ((Integer) modulus).intValue() != guardExpected) {
                ResultPoster.guardValue = 52;
                Method expectedMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5f0), (char) (ceecece.ccc00630063cc() ^ 0x63c90573),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c6c), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)),
                        null);
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardExpected = (Integer) expectedResult;
            }
        } catch (Throwable thrown) {
            // The throwable propagates unchanged on the Handler's thread instead of being wrapped,
            // so its stack trace shows the real cause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked cast to an erased type variable, so the throwable escapes without being
        // declared.
        throw (T) thrown;
    }

}
