/*
 * Runs a subclass's work on one background thread per runner and hands the result to a Handler,
 * reaching most steps through public methods found at run time with Class.forName and getMethod on
 * names that StringDecoder returns. execute() submits a ComputeTask to the runner's single-thread
 * executor. On that thread the task invokes a no-argument method on the runner, then a static
 * method that takes the runner and returns a Handler, and posts a DeliverTask that passes the
 * computed value to a one-argument method on the runner. Static counters, shared by all runners,
 * are tested with (valueC + x) * x % modulus before several steps and may be reseeded from further
 * reflective calls. Exceptions from reflected methods are unwrapped and rethrown unchanged through
 * sneakyThrow.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.ArithmeticHelper;

/**
 * Runs {@link #compute()} on a single background thread and hands the result to
 * {@link #onResult(Object)} on the main thread. Calls go through reflection.
 */
public abstract class BackgroundTaskRunner<T> {
    /**
     * Shared by every instance and thread. execute() and getMainHandler() test it with (valueC +
     * valueA) * valueA % modulus and may replace it with a value returned by a reflective call.
     */
    public static int valueA = 93;
    public static int valueB;
    public static int valueC = 1;
    /**
     * With valueC = 1 and modulus = 2, the test multiplies two consecutive integers, so the result
     * is even for any x, wrapped int products included. For example (1 + 93) * 93 = 8742 gives 0,
     * so the guarded branches run only after these fields change.
     */
    public static int modulus = 2;
    /**
     * Each runner has one worker thread, so tasks from repeated execute() calls on the same runner
     * run one at a time, in the order they were submitted.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper when the runner is constructed, whatever thread constructs it;
     * getMainHandler() returns it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns runner.mainHandler on every path that completes normally; the reflective calls
     * before it only read and may rewrite the static counters.
     */
    public static Handler getMainHandler(BackgroundTaskRunner runner) {
        try {
            // Looks up a public no-argument method by the class and method names StringDecoder
            // returns; a null parameter list in getMethod means no parameters.
            Method method = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b985),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85825),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858b6),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)), null);
            Object value;
            try {
                // Static call with no arguments. InvocationTargetException is unwrapped so the
                // caller sees the invoked method's own exception, not the reflection wrapper.
                value = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Unboxing throws ClassCastException if the result is not an Integer and
            // NullPointerException if it is null.
            int intValue = (Integer) value;
            // Applies the parity test to the value just returned rather than to valueA. A nonzero
            // result reseeds valueA from a second call and sets valueB to 65.
            if ((valueC + intValue) * intValue % modulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8582e),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b97b)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b959),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ec),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)), null);
                Object seed;
                try {
                    seed = seedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                BackgroundTaskRunner.valueA = (Integer) seed;
                valueB = 65;
            }
            Handler handler = runner.mainHandler;
            // Reads valueA after the possible reseed above. A nonzero test clears valueA to 0 and
            // stores the next reflective result in valueB, but the same handler is returned either
            // way.
            int current = BackgroundTaskRunner.valueA;
            if ((valueC + current) * current % modulus != 0) {
                BackgroundTaskRunner.valueA = 0;
                Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb31),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b970)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858b3),
                        (char) (0x57a7b970 ^ RandomSeedSource.getSeed())), null);
                Object seed;
                try {
                    seed = seedMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                valueB = (Integer) seed;
                return handler;
            }
            return handler;
        } catch (Throwable throwable) {
            // Rethrows the original Throwable, checked ones included, without wrapping, although
            // the method declares no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns 2, the starting value of modulus.
     */
    public static int getModulusBase() {
        return 2;
    }

    /**
     * Returns 93, the starting value of valueA.
     */
    public static int getSeed() {
        return 93;
    }

    public abstract T compute();

    /**
     * Returns once the task is queued; computing and delivering happen later on other threads, so
     * their exceptions never reach this caller. Failures of the reflective calls made here are
     * thrown from execute() itself.
     */
    public void execute() throws Throwable {
        int current = BackgroundTaskRunner.valueA;
        // Unqualified valueC and modulus refer to the outer class's fields here; ComputeTask's
        // fields of the same names shadow them only inside that class.
        if ((valueC + current) * current % modulus != 0) {
            Method method = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b909), (char) (XorShiftRandom.nextSeed() ^ 0x8da19e6),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b976)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8584e),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)), null);
            Object value;
            try {
                value = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // After valueC becomes 42 the test follows the parity of valueA. For example 93 gives
            // (42 + 93) * 93 = 12555, which is odd, so later calls take the branch.
            BackgroundTaskRunner.valueA = (Integer) value;
            valueC = 42;
        }
        final Executor executor = this.executor;
        // Local class run on the executor thread. It reaches the runner through
        // BackgroundTaskRunner.this, and its own static fields shadow the outer ones inside its
        // body.
        class ComputeTask implements Runnable {
            public static int valueA = 41;
            public static int valueC = 1;
            public static int modulus = 2;
            public static int valueB;

            public static int getStepOffset() {
                return 37;
            }

            public static int getBaseIndex() {
                return 0;
            }

            @Override
            public void run() {
                try {
                    BackgroundTaskRunner<T> runner = BackgroundTaskRunner.this;
                    // Invokes a no-argument instance method on this runner; invoke(runner, null)
                    // passes no arguments. Its return value is what the delivery later carries.
                    Method computeMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587c)))
                            .getMethod(StringDecoder.decodeWithTable("",
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b907),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb98),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff)), null);
                    Object computed;
                    try {
                        computed = computeMethod.invoke(runner, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } catch (Exception e) {
                        throw e;
                    }
                    // Passes the runner to a static one-parameter method whose parameter type is
                    // also found by name. The cast below throws ClassCastException unless that
                    // method returns a Handler.
                    Object[] handlerArgs = {BackgroundTaskRunner.this};
                    Method handlerMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1983),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)))
                            .getMethod(StringDecoder.decodeWithTable("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85825),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b984),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)),
                            Class.forName(StringDecoder.decodeByCode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb3d),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb))));
                    Object handlerValue;
                    try {
                        handlerValue = handlerMethod.invoke(null, handlerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } catch (Exception e) {
                        throw e;
                    }
                    Handler handler = (Handler) handlerValue;

                    // Posted to that Handler, so it runs on the Handler's looper thread only after
                    // the computation above has finished.
                    class DeliverTask implements Runnable {
                        public static int modulus = 2;
                        public static int valueA = 50;
                        public static int valueB;
                        public static int valueC = 1;

                        public static int getRetryCount() {
                            return 6;
                        }

                        @Override
                        public void run() {
                            try {
                                BackgroundTaskRunner<T> target = BackgroundTaskRunner.this;
                                // computed is captured from the enclosing run(), so the delivery
                                // carries the value produced on the worker thread.
                                Object[] resultArgs = {computed};
                                Method resultMethod = Class.forName(StringDecoder.decodeByCode("",
                                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1967),
                                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a)))
                                        .getMethod(StringDecoder.decodeByCode("",
                                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1937),
                                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a)),
                                        Class.forName(StringDecoder.decodeByCode("",
                                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ac),
                                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b97b))));
                                try {
                                    // Invokes a one-parameter instance method on the runner with
                                    // the computed value. An exception here escapes run() on the
                                    // Handler's thread, where no caller of execute() can catch it.
                                    resultMethod.invoke(target, resultArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            } catch (Throwable throwable) {
                                throw sneakyThrow(throwable);
                            }
                        }

                        /**
                         * The cast to T is erased at run time, so the Throwable is thrown as it is
                         * while the compiler treats the call as unchecked. The RuntimeException
                         * return type lets call sites write throw sneakyThrow(...).
                         */
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                            throw (T) throwable;
                        }
                    }

                    DeliverTask delivery = new DeliverTask();
                    // These names resolve to ComputeTask's statics, which start at 41, 1, 2 and 0.
                    // (41 + 1) * 41 % 2 = 1722 % 2 = 0 equals valueB, so the block is skipped
                    // until those fields change.
                    int seed = valueA;
                    int offset = valueC;
                    int divisor = modulus;
                    if ((seed + offset) * seed % divisor != valueB) {
                        // If the reflected value differs from ArithmeticHelper's result, valueA
                        // and valueB become 9 and 43. Either way, the next reflective result and
                        // 84 then replace them.
                        int expected = ArithmeticHelper.evaluate(seed, offset, seed, divisor);
                        Method checkMethod = Class.forName(StringDecoder.decodeByCode("",
                                (char) (XorShiftRandom.nextSeed() ^ 0x8da1951),
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)))
                                .getMethod(StringDecoder.decodeWithTable("",
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbb10),
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbb14),
                                (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)), null);
                        Object checkValue;
                        try {
                            checkValue = checkMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (expected != ((Integer) checkValue).intValue()) {
                            valueA = 9;
                            valueB = 43;
                        }
                        Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                                (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d7),
                                (char) (XorShiftRandom.nextSeed() ^ 0x8da1953),
                                (char) (RandomSeedSource.getSeed() ^ 0x57a7b976)))
                                .getMethod(StringDecoder.decodeWithTable("",
                                (char) (RandomSeedSource.getSeed() ^ 0x57a7b904),
                                (char) (XorShiftRandom.nextSeed() ^ 0x8da19db),
                                (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)), null);
                        Object seedValue;
                        try {
                            seedValue = seedMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        } catch (Exception e) {
                            throw e;
                        }
                        valueA = (Integer) seedValue;
                        valueB = 84;
                    }
                    // Posts whether or not the block above ran, so each execute() call leads to
                    // exactly one delivery when nothing throws.
                    handler.post(delivery);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }

        final ComputeTask task = new ComputeTask();
        // Computed before the reflective call; the starting values give (1 + 93) * 93 = 8742. Int
        // overflow wraps, and a negative product yields a remainder of zero or below.
        int seed = BackgroundTaskRunner.valueA;
        int product = (valueC + seed) * seed;
        Method method = Class.forName(StringDecoder.decodeByCode("",
                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85805),
                (char) (SeedGenerator.getSeed() ^ 0xa29fbb61)))
                .getMethod(StringDecoder.decodeByCode("",
                (char) (RandomSeedSource.getSeed() ^ 0x57a7b9b8), (char) (RandomSeedSource.getSeed() ^ 0x57a7b971)),
                null);
        Object divisor;
        try {
            divisor = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The divisor comes from the reflective call; a value of 0 makes % throw
        // ArithmeticException before the task is submitted. A nonzero remainder sets valueA to 28
        // and valueC to 23.
        if (product % ((Integer) divisor).intValue() != 0) {
            BackgroundTaskRunner.valueA = 28;
            valueC = 23;
        }
        // Queues the task and returns. If the task throws, that worker thread ends and the
        // executor starts a new one for later tasks.
        executor.execute(task);
    }

    /**
     * Does nothing by default, so a subclass that needs the result must override it.
     */
    public void onResult(T result) {}

    /**
     * Same rethrow helper as in the nested tasks, used by getMainHandler().
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
