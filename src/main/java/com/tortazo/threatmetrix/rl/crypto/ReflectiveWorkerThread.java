package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveWorkerThread extends Thread {
    private int stateValue; private long threadId; private String className, methodName, argument; private Context context;
    public static int seedMultiplier = 62, seedModulus = 2, seedAddend = 1, expectedRemainder = 0;

    @Override
    public void run() {
        try {
            if (!(((seedMultiplier + seedAddend) * seedMultiplier % seedModulus) == 0)) {
                seedMultiplier = 54;
                expectedRemainder = 56;
            }
            int multiplier = seedMultiplier;
            Class<?> probeClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de077 ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f0ad ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xffd5a331 ^ SplitMixRandom.nextInt())));
            Method probeMethod = probeClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a379 ^ SplitMixRandom.nextInt()), (char) (0x890de093 ^ SeededRandom.nextRandomValue()), (char) (0xffd5a336 ^ SplitMixRandom.nextInt())), null);
            int probe;
            try {
                probe = (Integer) probeMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((probe + multiplier) * multiplier % seedModulus) != 0) {
                Class<?> multiplierClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xbf8ea59c ^ RandomSeeder.getSeed()), (char) (0xb5b7f074 ^ WarmedSeedProvider.getWarmedSeed())));
                Method multiplierMethod = multiplierClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a35a ^ SplitMixRandom.nextInt()), (char) (0x890de09c ^ SeededRandom.nextRandomValue())), null);
                try {
                    seedMultiplier = (Integer) multiplierMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = 26;
            }
            // The work itself is looked up and invoked reflectively on this instance.
            Class<?> workerClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de0e4 ^ SeededRandom.nextRandomValue()), (char) (0xbf8ea5d9 ^ RandomSeeder.getSeed()), (char) (0xffd5a332 ^ SplitMixRandom.nextInt())));
            Method workMethod = workerClass.getDeclaredMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xbf8ea574 ^ RandomSeeder.getSeed()), (char) (0xbf8ea5f8 ^ RandomSeeder.getSeed())), null);
            try {
                workMethod.invoke(this, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int getSeedMultiplierConstant() {
        return 75;
    }

    public static int getSeedModulusConstant() {
        return 2;
    }

    public static int getSeedAddendConstant() {
        return 1;
    }
    public ReflectiveWorkerThread(int stateValue, String className, String methodName) {
        this.stateValue = stateValue; this.className = className; this.methodName = methodName;
        this.argument = "";
    }
    // Calls the configured static method with the context, the argument, or no parameter.
    private void invokeConfiguredMethod() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        try {
            Class<?> clazz = Class.forName(this.className);
            if (this.context != null) {
                Method m = clazz.getMethod(this.methodName, Context.class);
                int multiplier = seedMultiplier;
                if (!(((multiplier + seedAddend) * multiplier % seedModulus) == expectedRemainder)) {
                    Class<?> probeClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xb5b7f058 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xb5b7f070 ^ WarmedSeedProvider.getWarmedSeed())));
                    Method probeMethod = probeClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a366 ^ SplitMixRandom.nextInt()), (char) (0xb5b7f07d ^ WarmedSeedProvider.getWarmedSeed())), null);
                    int probe;
                    try {
                        probe = (Integer) probeMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (!(((probe + multiplier) * seedMultiplier % seedModulus) == expectedRemainder)) {
                        Class<?> multiplierClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0x890de046 ^ SeededRandom.nextRandomValue()), (char) (0xffd5a331 ^ SplitMixRandom.nextInt())));
                        Method multiplierMethod = multiplierClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0x890de0e0 ^ SeededRandom.nextRandomValue()), (char) (0x890de09a ^ SeededRandom.nextRandomValue())), null);
                        try {
                            seedMultiplier = (Integer) multiplierMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        expectedRemainder = 80;
                    }
                    Class<?> nextMultiplierClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0x890de01f ^ SeededRandom.nextRandomValue()), (char) (0xbf8ea5ff ^ RandomSeeder.getSeed())));
                    Method nextMultiplierMethod = nextMultiplierClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a3ab ^ SplitMixRandom.nextInt()), (char) (0xb5b7f077 ^ WarmedSeedProvider.getWarmedSeed())), null);
                    try {
                        seedMultiplier = (Integer) nextMultiplierMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedRemainder = 5;
                }
                m.invoke(null, this.context);
            } else if (!this.argument.isEmpty()) {
                Method m = clazz.getMethod(this.methodName, String.class);
                m.invoke(null, this.argument);
            } else {
                Method m = clazz.getMethod(this.methodName, null);
                m.invoke(null, null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    // Runs the configured method on this thread; the state is mixed before and after, whatever the outcome.
    private void runInitSequence() {
        try {
            if (!(((seedMultiplier + seedAddend) * seedMultiplier % seedModulus) == expectedRemainder)) {
                Class<?> multiplierClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xbf8ea587 ^ RandomSeeder.getSeed()), (char) (0xffd5a331 ^ SplitMixRandom.nextInt())));
                Method multiplierMethod = multiplierClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a362 ^ SplitMixRandom.nextInt()), (char) (0xbf8ea563 ^ RandomSeeder.getSeed()), (char) (0xb5b7f075 ^ WarmedSeedProvider.getWarmedSeed())), null);
                try {
                    seedMultiplier = (Integer) multiplierMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = 95;
            }
            Throwable failure;
            failed: {
                InvocationTargetException invocationFailure;
                invocationFailed: {
                    try {
                        this.threadId = Thread.currentThread().getId();
                        Class<?> transformClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea545 ^ RandomSeeder.getSeed()), (char) (0x890de097 ^ SeededRandom.nextRandomValue()), (char) (0x890de09d ^ SeededRandom.nextRandomValue())));
                        Method transformMethod = transformClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a3e5 ^ SplitMixRandom.nextInt()), (char) (0xb5b7f074 ^ WarmedSeedProvider.getWarmedSeed())), int.class);
                        int transformed;
                        try {
                            transformed = (Integer) transformMethod.invoke(null, this.stateValue);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        this.stateValue = transformed;
                        Class<?> mixClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xb5b7f0e8 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0x890de09c ^ SeededRandom.nextRandomValue())));
                        Method mixMethod = mixClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xbf8ea5a9 ^ RandomSeeder.getSeed()), (char) (0xffd5a335 ^ SplitMixRandom.nextInt())), int.class, long.class);
                        int mixed;
                        try {
                            mixed = (Integer) mixMethod.invoke(null, this.stateValue, this.threadId);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        this.stateValue = mixed;
                        Class<?> workerClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a31f ^ SplitMixRandom.nextInt()), (char) (0xb5b7f0c2 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xffd5a332 ^ SplitMixRandom.nextInt())));
                        Method workMethod = workerClass.getDeclaredMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de03f ^ SeededRandom.nextRandomValue()), (char) (0xbf8ea521 ^ RandomSeeder.getSeed()), (char) (0x890de09a ^ SeededRandom.nextRandomValue())), null);
                        try {
                            workMethod.invoke(this, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        this.className = ""; this.methodName = "";
                    } catch (InvocationTargetException e) {
                        invocationFailure = e;
                        break invocationFailed;
                    } catch (Exception ignored) {
                        // Other failures are ignored; the state is still mixed afterwards.
                        Class<?> mixClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f006 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xbf8ea504 ^ RandomSeeder.getSeed()), (char) (0xb5b7f077 ^ WarmedSeedProvider.getWarmedSeed())));
                        Method mixMethod = mixClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a392 ^ SplitMixRandom.nextInt()), (char) (0x890de098 ^ SeededRandom.nextRandomValue())), int.class, long.class);
                        int mixed;
                        try {
                            mixed = (Integer) mixMethod.invoke(null, this.stateValue, this.threadId);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        this.stateValue = mixed;
                        Class<?> sinkClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xb5b7f006 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xb5b7f072 ^ WarmedSeedProvider.getWarmedSeed())));
                        Method sinkMethod = sinkClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xb5b7f01d ^ WarmedSeedProvider.getWarmedSeed()), (char) (0x890de09c ^ SeededRandom.nextRandomValue())), long.class);
                        try {
                            sinkMethod.invoke(null, (long) mixed);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        return;
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    Class<?> mixClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a3b8 ^ SplitMixRandom.nextInt()), (char) (0x890de05b ^ SeededRandom.nextRandomValue()), (char) (0xbf8ea5fc ^ RandomSeeder.getSeed())));
                    Method mixMethod = mixClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f060 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xbf8ea562 ^ RandomSeeder.getSeed()), (char) (0x890de09c ^ SeededRandom.nextRandomValue())), int.class, long.class);
                    int mixed;
                    try {
                        mixed = (Integer) mixMethod.invoke(null, this.stateValue, this.threadId);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    this.stateValue = mixed;
                    Class<?> sinkClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0x890de0b0 ^ SeededRandom.nextRandomValue()), (char) (0xbf8ea5f9 ^ RandomSeeder.getSeed())));
                    Method sinkMethod = sinkClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f069 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xffd5a399 ^ SplitMixRandom.nextInt()), (char) (0xffd5a336 ^ SplitMixRandom.nextInt())), long.class);
                    try {
                        sinkMethod.invoke(null, (long) mixed);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return;
                }
                Throwable cause = invocationFailure.getTargetException();
                Class<?> handlerClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0x890de05f ^ SeededRandom.nextRandomValue()), (char) (0x890de09e ^ SeededRandom.nextRandomValue())));
                Method handleMethod = handlerClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de015 ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f0e6 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0x890de098 ^ SeededRandom.nextRandomValue())), Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xb5b7f01c ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xffd5a336 ^ SplitMixRandom.nextInt()))));
                try {
                    try {
                        handleMethod.invoke(null, cause);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                Class<?> mixClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f091 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xffd5a315 ^ SplitMixRandom.nextInt()), (char) (0xffd5a337 ^ SplitMixRandom.nextInt())));
                Method mixMethod = mixClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a3d7 ^ SplitMixRandom.nextInt()), (char) (0xbf8ea5f8 ^ RandomSeeder.getSeed())), int.class, long.class);
                int mixed;
                try {
                    mixed = (Integer) mixMethod.invoke(null, this.stateValue, this.threadId);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                this.stateValue = mixed;
                Class<?> sinkClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xb5b7f048 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xbf8ea5fc ^ RandomSeeder.getSeed())));
                Method sinkMethod = sinkClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a3cb ^ SplitMixRandom.nextInt()), (char) (0xb5b7f047 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xffd5a335 ^ SplitMixRandom.nextInt())), long.class);
                try {
                    sinkMethod.invoke(null, (long) mixed);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(((seedMultiplier + seedAddend) * seedMultiplier % seedModulus) == expectedRemainder)) {
                    Class<?> multiplierClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f00d ^ WarmedSeedProvider.getWarmedSeed()), (char) (0x890de087 ^ SeededRandom.nextRandomValue()), (char) (0xbf8ea5ff ^ RandomSeeder.getSeed())));
                    Method multiplierMethod = multiplierClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de0ef ^ SeededRandom.nextRandomValue()), (char) (0xffd5a3a5 ^ SplitMixRandom.nextInt()), (char) (0xffd5a333 ^ SplitMixRandom.nextInt())), null);
                    try {
                        int multiplier = (Integer) multiplierMethod.invoke(null, null);
                        seedMultiplier = multiplier;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Class<?> remainderClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a361 ^ SplitMixRandom.nextInt()), (char) (0xbf8ea5f6 ^ RandomSeeder.getSeed())));
                    Method remainderMethod = remainderClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea544 ^ RandomSeeder.getSeed()), (char) (0xbf8ea5b8 ^ RandomSeeder.getSeed()), (char) (0xbf8ea5fb ^ RandomSeeder.getSeed())), null);
                    try {
                        int remainder = (Integer) remainderMethod.invoke(null, null);
                        expectedRemainder = remainder;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                return;
            }
            Class<?> mixClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea5d0 ^ RandomSeeder.getSeed()), (char) (0xb5b7f03f ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xbf8ea5fe ^ RandomSeeder.getSeed())));
            Method mixMethod = mixClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a3d6 ^ SplitMixRandom.nextInt()), (char) (0xb5b7f076 ^ WarmedSeedProvider.getWarmedSeed())), int.class, long.class);
            int mixed;
            try {
                mixed = (Integer) mixMethod.invoke(null, this.stateValue, this.threadId);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            this.stateValue = mixed;
            Class<?> sinkClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a32d ^ SplitMixRandom.nextInt()), (char) (0xb5b7f073 ^ WarmedSeedProvider.getWarmedSeed())));
            Method sinkMethod = sinkClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f0cc ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xbf8ea544 ^ RandomSeeder.getSeed()), (char) (0xb5b7f075 ^ WarmedSeedProvider.getWarmedSeed())), long.class);
            try {
                sinkMethod.invoke(null, (long) mixed);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public void setContext(Context context) {
        this.context = context;
    } public void setArgument(String argument) {
        try {
            if (!(((seedMultiplier + seedAddend) * seedMultiplier % seedModulus) == expectedRemainder)) {
                try {
                    Class<?> multiplierClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de04f ^ SeededRandom.nextRandomValue()), (char) (0xffd5a309 ^ SplitMixRandom.nextInt()), (char) (0x890de09a ^ SeededRandom.nextRandomValue())));
                    Method multiplierMethod = multiplierClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0x890de025 ^ SeededRandom.nextRandomValue()), (char) (0x890de092 ^ SeededRandom.nextRandomValue())), null);
                    try {
                        int v = (Integer) multiplierMethod.invoke(null, null);
                        seedMultiplier = v;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Class<?> remainderClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea5fa ^ RandomSeeder.getSeed()), (char) (0x890de006 ^ SeededRandom.nextRandomValue()), (char) (0x890de099 ^ SeededRandom.nextRandomValue())));
                    Method getIntMethod = remainderClass.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0x890de0cc ^ SeededRandom.nextRandomValue()), (char) (0x890de09b ^ SeededRandom.nextRandomValue())), null);
                    try {
                        int v = (Integer) getIntMethod.invoke(null, null);
                        expectedRemainder = v;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            this.argument = argument;
            if (!(((seedMultiplier + seedAddend) * seedMultiplier % seedModulus) == expectedRemainder)) {
                seedMultiplier = 96;
                Class<?> remainderClass = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a318 ^ SplitMixRandom.nextInt()), (char) (0xb5b7f0c4 ^ WarmedSeedProvider.getWarmedSeed()), (char) (0xffd5a334 ^ SplitMixRandom.nextInt())));
                Method getIntMethod = remainderClass.getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de0ec ^ SeededRandom.nextRandomValue()), (char) (0x890de09e ^ SeededRandom.nextRandomValue()), (char) (0xffd5a331 ^ SplitMixRandom.nextInt())), null);
                try {
                    int v = (Integer) getIntMethod.invoke(null, null);
                    expectedRemainder = v;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    @SuppressWarnings("unchecked") private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
