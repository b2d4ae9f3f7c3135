/*
 * Base for work that runs on a worker thread and reports back through a Handler on the main
 * looper. execute() wraps the task in a BackgroundRunner and submits it to this instance's
 * single-thread executor. Subclasses supply compute() and may override onPostResult(). Both
 * execute() and getHandler() first run arithmetic checks over static guard fields that all tasks
 * share. Those checks may reassign the fields, but they do not change what is submitted or
 * returned.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.ArithmeticHelper;

public abstract class BackgroundTask<T> {

    // State of the arithmetic guard checks.
    public static int guardValue = 30;
    public static int guardModulus = 2;
    public static int guardOffset = 1;
    public static int guardExpected;

    /**
     * One worker thread per task instance, so repeated execute() calls on the same task run one
     * after another in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread, whatever
     * thread calls getHandler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static int guardSeed() {
        return 86;
    }

    public static int guardStep() {
        return 1;
    }

    /**
     * Returns the task's main-looper handler; the guard branch only adjusts static fields and
     * cannot change the return value.
     */
    public static Handler getHandler(BackgroundTask task) throws Throwable {
        Handler handler = task.handler;
        int value = BackgroundTask.guardValue;
        int offset = BackgroundTask.guardOffset;
        int modulus = BackgroundTask.guardModulus;
        // With the initial values, (30 + 1) * 30 = 930 and 930 % 2 = 0, which equals the default
        // guardExpected of 0, so the branch is skipped.
        int check = (value + offset) * value % modulus;
        int expected = BackgroundTask.guardExpected;
        if (check != expected) {
            if (ArithmeticHelper.evaluate(value, offset, value, modulus) != expected) {
                BackgroundTask.guardValue = 81;
                Method method = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c65),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b89e),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054e)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5aa),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b833),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c90548)), null);
                Object result;
                try {
                    result = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                BackgroundTask.guardExpected = (Integer) result;
            }
            // These assignments run whenever the first check fails, whether or not the inner
            // branch ran, so they overwrite the 81 and the reflected value set above.
            BackgroundTask.guardValue = 44;
            BackgroundTask.guardExpected = 84;
        }
        return handler;
    }

    /**
     * Returns right after submission, and the task's work then runs on the executor thread.
     */
    public void execute() throws Throwable {
        Executor executor = this.executor;
        BackgroundRunner runner = new BackgroundRunner(this);
        int value = BackgroundTask.guardValue;
        Method method = Class.forName(cecccee.cc0063ccc0063("",
                (char) (ccecece.c0063cc0063cc() ^ 0x80928c75), (char) (ceecece.ccc00630063cc() ^ 0x63c905c7),
                (char) (ceecece.ccc00630063cc() ^ 0x63c90548)))
                .getMethod(cecccee.cccccc0063("",
                (char) (ceecece.ccc00630063cc() ^ 0x63c905eb), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9)), null);
        Object offsetResult;
        try {
            offsetResult = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Unboxing assumes the reflected method returns a non-null Integer; null would throw
        // NullPointerException here.
        int sum = ((Integer) offsetResult).intValue() + value;
        int currentValue = BackgroundTask.guardValue;
        int modulus = BackgroundTask.guardModulus;
        int check = sum * currentValue % modulus;
        int expected = BackgroundTask.guardExpected;
        if (check != expected) {
            if (ArithmeticHelper.evaluate(currentValue, guardOffset, currentValue, modulus) != expected) {
                Method valueMethod = Class.forName(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b85c),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d50d), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)),
                        null);
                Object valueResult;
                try {
                    valueResult = valueMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                BackgroundTask.guardValue = (Integer) valueResult;
                BackgroundTask.guardExpected = 54;
            }
            BackgroundTask.guardValue = 39;
            Method expectedMethod = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9057a), (char) (ccecece.c0063cc0063cc() ^ 0x80928c1a),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054d)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e6), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)), null);
            Object expectedResult;
            try {
                expectedResult = expectedMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            BackgroundTask.guardExpected = (Integer) expectedResult;
        }
        // Submission happens only after the guard steps, so if any reflective call there throws,
        // the exception leaves execute() and the runner is never submitted.
        executor.execute(runner);
    }

    /**
     * Empty by default, so a subclass that does not override it discards the result.
     */
    public void onPostResult(T result) {
    }

    /**
     * Declares the reflection exceptions so implementations may call Class.forName and getMethod
     * without wrapping failures.
     */
    public abstract T compute() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

}
