/*
 * Runs a BackgroundTask's work on the executor thread and hands the outcome back through a
 * Handler. run() invokes a no-argument method on the task by reflection and keeps its return
 * value. It then gets a Handler from a static method that is given the task, and posts a
 * ResultPoster carrying this runner and that value. Between these steps it evaluates arithmetic
 * checks over the shared static guard fields, and those checks can reassign the fields from other
 * static methods. Any exception raised along the way is rethrown unchanged rather than wrapped.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import android.os.Handler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BackgroundRunner implements Runnable {

    // State of the arithmetic guard checks.
    public static int guardValue = 40;
    public static int guardOffset = 1;
    public static int guardModulus = 2;

    /**
     * The task whose work this runner performs; ResultPoster reads it back to deliver the result.
     */
    public final BackgroundTask task;

    public BackgroundRunner(BackgroundTask task) {
        this.task = task;
    }

    public static int modulusSeed() {
        return 2;
    }

    public static int valueSeed() {
        return 13;
    }

    @Override
    public void run() {
        try {
            BackgroundTask task = this.task;
            // The class and method are resolved by name at run time, so a missing target shows up
            // only then, as ClassNotFoundException or NoSuchMethodException, never at compile
            // time.
            Method method = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d56c), (char) (ceecece.ccc00630063cc() ^ 0x63c90511),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054f)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c25), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b877),
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5)), null);
            Object result;
            try {
                // Unwrapping InvocationTargetException lets the task's own exception reach the
                // outer catch, which rethrows it as it was.
                result = method.invoke(task, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = BackgroundRunner.guardValue;
            // With the initial values, (1 + 40) * 40 = 1640 and 1640 % 2 = 0, so this block is
            // skipped; it runs only after guardValue, guardOffset or guardModulus have been
            // changed.
            if ((guardOffset + value) * value % guardModulus != 0) {
                Method valueMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8b2),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d552),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82d)))
                        .getMethod(cecccee.cccccc0063("", (char) (ccceece.c0063006300630063cc() ^ 0x6e85b89c),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cd5)), null);
                Object valueResult;
                try {
                    valueResult = valueMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The cast assumes the reflected method returns an int boxed as Integer; any other
                // type throws ClassCastException.
                BackgroundRunner.guardValue = (Integer) valueResult;
                guardOffset = 2;
            }
            int currentValue = BackgroundRunner.guardValue;
            // Read after the possible update above, so this second check sees any new guardValue
            // and guardOffset.
            int product = (guardOffset + currentValue) * currentValue;
            Method modulusMethod = Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8cf),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82a)), null);
            Object modulus;
            try {
                modulus = modulusMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The divisor comes from a reflective call, so a zero result would throw
            // ArithmeticException here.
            if (product % ((Integer) modulus).intValue() != 0) {
                Method valueMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cf1), (char) (ccecece.c0063cc0063cc() ^ 0x80928c54),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8c0),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9056a), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)),
                        null);
                Object valueResult;
                try {
                    valueResult = valueMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                BackgroundRunner.guardValue = (Integer) valueResult;
                Method offsetMethod = Class.forName(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d510),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c38),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82a)), null);
                Object offsetResult;
                try {
                    offsetResult = offsetMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardOffset = (Integer) offsetResult;
            }
            // The task is passed as the single argument, matching the one parameter type given to
            // getMethod below.
            Object[] args = {this.task};
            Method handlerMethod = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8b8),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b801), (char) (0x80928cd8 ^ ccecece.c0063cc0063cc())))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928ccc), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ba)),
                    Class.forName(cecccee.cccccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c90536), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7))));
            // The returned object is cast to Handler and the ResultPoster is posted to it, so
            // result delivery happens on that Handler's thread rather than the executor thread.
            Object handler;
            try {
                handler = handlerMethod.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((Handler) handler).post(new ResultPoster(this, result));
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only tells the compiler that run()
            // ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as itself,
        // letting checked exceptions escape run(), which cannot declare them.
        throw (T) thrown;
    }

}
