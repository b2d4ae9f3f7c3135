package com.tortazo.threatmetrix.rl.tmxauth;

import android.content.Context;

import com.solretix.crypto.ck_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ArithmeticHelper;

public class ReflectionWorker extends Thread {

    private int state;
    private long threadId;
    private String className;
    private String methodName;
    private String stringArg;
    private Context context;

    public static int baseOne = 1;
    public static int keyValue = 85;
    public static int divisor = 2;
    public static int checkValue;


    public static int getBaseOne() {
        return 1;
    }

    public static int getTypeCode() {
        return 52;
    }

    public static int getDivisorTwo() {
        return 2;
    }

    public ReflectionWorker(int state, String className, String methodName) {
        this.state = state;
        this.className = className;
        this.methodName = methodName;
        this.stringArg = "";
    }

    private void invokeTarget()
            throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        try {
            Class<?> cls = Class.forName(className);
            if (context != null) {
                Method m = cls.getMethod(methodName, Context.class);
                Method mGetFactor = Class.forName(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1971),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858da),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb36),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871)), (Class<?>[]) null);
                Object factorResult;
                try {
                    factorResult = mGetFactor.invoke(null, (Object[]) null);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }
                int factor = ((Integer) factorResult).intValue() + baseOne;
                Method mGetMultiplier = Class.forName(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c9),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ab),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)))
                        .getMethod(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da192d),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1953),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d)), (Class<?>[]) null);
                Object multiplierResult;
                try {
                    multiplierResult = mGetMultiplier.invoke(null, (Object[]) null);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }
                int multiplier = (Integer) multiplierResult;

                int key = keyValue;
                Method mGetSeed = Class.forName(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9a0),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb25),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)), (Class<?>[]) null);
                Object seed;
                try {
                    seed = mGetSeed.invoke(null, (Object[]) null);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }
                if (ck_2.d((Integer) seed, key, key) % divisor != 0) {
                    Method mGetCode = Class.forName(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1937),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)))
                            .getMethod(StringDecoder.decode("",
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b93f),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb61)), (Class<?>[]) null);
                    Object code;
                    try {
                        code = mGetCode.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getCause();
                    }
                    keyValue = (Integer) code;

                    Method mGetCheck = Class.forName(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1935),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b970)))
                            .getMethod(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1933),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f1)), (Class<?>[]) null);
                    Object check;
                    try {
                        check = mGetCheck.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getCause();
                    }
                    checkValue = (Integer) check;
                }

                int product = factor * multiplier;
                Method mGetModulus = Class.forName(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbc3),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb61)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb42),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)), (Class<?>[]) null);
                Object modulus;
                try {
                    modulus = mGetModulus.invoke(null, (Object[]) null);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }

                if (product % ((Integer) modulus).intValue() != checkValue) {
                    Method mGetKey = Class.forName(StringDecoder.decode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85863),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f3),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6c)))
                            .getMethod(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19a0),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)), (Class<?>[]) null);
                    Object newKey;
                    try {
                        newKey = mGetKey.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getCause();
                    }
                    keyValue = (Integer) newKey;

                    Method mGetCheckValue = Class.forName(StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbbd1),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb1e),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)))
                            .getMethod(StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb2a),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)), (Class<?>[]) null);
                    Object newCheck;
                    try {
                        newCheck = mGetCheckValue.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getCause();
                    }
                    checkValue = (Integer) newCheck;
                }
                m.invoke(null, context);
                return;
            }
            if (!stringArg.isEmpty()) {
                cls.getMethod(methodName, String.class).invoke(null, stringArg);
                return;
            }
            cls.getMethod(methodName, (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Runs the target through reflection. The closing state update runs on success,
    // after a swallowed exception, after a reported InvocationTargetException and
    // before any other throwable is rethrown.
    private void updateState() {
        try {
            Class<Long> longType = long.class;
            Class<Integer> intType = int.class;
            Throwable failure = null;
            InvocationTargetException invocationFailure = null;
            body: {
                int currentState;
                try {
                    this.threadId = Thread.currentThread().getId();
                    currentState = this.state;
                } catch (Exception exception) {
                    break body;
                } catch (Throwable throwable) {
                    failure = throwable;
                    break body;
                }
                Method mMapState = Class.forName(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b94d),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbab),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb60)), intType);
                Object[] mapArgs = {currentState};
                Object mapped;
                try {
                    try {
                        mapped = mMapState.invoke(null, mapArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (InvocationTargetException invocationTargetException) {
                    invocationFailure = invocationTargetException;
                    break body;
                } catch (Exception exception) {
                    break body;
                } catch (Throwable throwable) {
                    failure = throwable;
                    break body;
                }
                int mappedState = (Integer) mapped;
                this.state = mappedState;
                long currentThreadId = this.threadId;

                Method mCombineState = Class.forName(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb61),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)))
                        .getMethod(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b932),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b908),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb69)), intType, longType);
                Object[] combineArgs = {mappedState, currentThreadId};
                Object combined;
                try {
                    try {
                        combined = mCombineState.invoke(null, combineArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (InvocationTargetException invocationTargetException) {
                    invocationFailure = invocationTargetException;
                    break body;
                } catch (Exception exception) {
                    break body;
                } catch (Throwable throwable) {
                    failure = throwable;
                    break body;
                }
                int combinedState = (Integer) combined;
                this.state = combinedState;

                Method declaredMethod = Class.forName(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b910),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f1)))
                        .getDeclaredMethod(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1950),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b994),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)), (Class<?>[]) null);
                try {
                    try {
                        declaredMethod.invoke(this, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    className = "";
                    methodName = "";
                } catch (InvocationTargetException invocationTargetException) {
                    invocationFailure = invocationTargetException;
                    break body;
                } catch (Exception exception) {
                    break body;
                } catch (Throwable throwable) {
                    failure = throwable;
                    break body;
                }

                Object[] finishArgs = new Object[2];
                int finalState = this.state;
                long finalThreadId = this.threadId;
                Method mFinishState = Class.forName(StringDecoder.decode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85897),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb07),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)), intType, longType);
                finishArgs[0] = finalState;
                finishArgs[1] = finalThreadId;
                Object finished;
                try {
                    finished = mFinishState.invoke(null, finishArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                long published = this.state = (Integer) finished;
                Method mPublishState = Class.forName(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da193c),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)))
                        .getMethod(StringDecoder.decode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8584a),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)), longType);
                Object[] publishArgs = {published};
                try {
                    mPublishState.invoke(null, publishArgs);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            if (invocationFailure != null) {
                int key = keyValue;
                if ((baseOne + key) * key % divisor != 0) {
                    Method mGetKey = Class.forName(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1936),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85885),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)))
                            .getMethod(StringDecoder.decode("",
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b957),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)), (Class<?>[]) null);
                    Object newKey;
                    try {
                        newKey = mGetKey.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    keyValue = (Integer) newKey;
                    checkValue = 26;
                }
                reporting: {
                    Throwable targetException;
                    try {
                        targetException = invocationFailure.getTargetException();
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break reporting;
                    }
                    Method mReportError = Class.forName(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1986),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b955),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)))
                            .getMethod(StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbbfd),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1943),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b971)),
                            Class.forName(StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb75),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19aa),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b975))));
                    Object[] reportArgs = {targetException};
                    try {
                        try {
                            mReportError.invoke(null, reportArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break reporting;
                    }

                    Object[] finishArgs = new Object[2];
                    int finalState = this.state;
                    long finalThreadId = this.threadId;
                    Method mFinishState = Class.forName(StringDecoder.decode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85867),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858c9),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)))
                            .getMethod(StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb4e),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b975)), intType, longType);
                    finishArgs[0] = finalState;
                    finishArgs[1] = finalThreadId;
                    Object finished;
                    try {
                        finished = mFinishState.invoke(null, finishArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    long published = this.state = (Integer) finished;
                    int currentKey = keyValue;
                    if ((baseOne + currentKey) * currentKey % divisor != checkValue) {
                        keyValue = 0;
                        checkValue = 59;
                    }
                    Method mPublishState = Class.forName(StringDecoder.decode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ad),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da197e),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)))
                            .getMethod(StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6f),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a)), longType);
                    Object[] publishArgs = {published};
                    try {
                        mPublishState.invoke(null, publishArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }

            if (failure == null) {
                Object[] publishArgs = new Object[1];
                Object[] finishArgs = new Object[2];
                int finalState = this.state;
                long finalThreadId = this.threadId;
                Method mFinishState = Class.forName(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da190a),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b975)))
                        .getMethod(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b920),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85898),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)), intType, longType);
                finishArgs[0] = finalState;
                finishArgs[1] = finalThreadId;
                Object finished;
                try {
                    finished = mFinishState.invoke(null, finishArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                long published = this.state = (Integer) finished;
                Method mPublishState = Class.forName(StringDecoder.decode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9bc),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbba),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)))
                        .getMethod(StringDecoder.decode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85827),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19b0),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)), longType);
                publishArgs[0] = published;
                try {
                    mPublishState.invoke(null, publishArgs);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            Object[] publishArgs = new Object[1];
            Object[] finishArgs = new Object[2];
            int finalState = this.state;
            long finalThreadId = this.threadId;
            Method mFinishState = Class.forName(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb27),
                    (char) (0xa29fbb60 ^ SeedGenerator.getSeed())))
                    .getMethod(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19e3),
                    (char) (0xfeb85870 ^ RandomStateGenerator.nextValue())), intType, longType);
            finishArgs[0] = finalState;
            finishArgs[1] = finalThreadId;
            Object finished;
            try {
                finished = mFinishState.invoke(null, finishArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            long published = this.state = (Integer) finished;
            Method mPublishState = Class.forName(StringDecoder.decode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b978),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1937),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb94),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1956),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)), longType);
            publishArgs[0] = published;
            try {
                mPublishState.invoke(null, publishArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void setContext(Context context) {
        try {
            Method mGetSeed = Class.forName(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85800),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b997),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbba9),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9d1),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb)), (Class<?>[]) null);
            Object seedObj;
            try {
                seedObj = mGetSeed.invoke(null, (Object[]) null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int seed = (Integer) seedObj;

            Method mGetKey = Class.forName(StringDecoder.decode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ae),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f0)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb9c),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)), (Class<?>[]) null);
            Object keyObj;
            try {
                keyObj = mGetKey.invoke(null, (Object[]) null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int val = ck_2.d((Integer) keyObj, seed, seed);
            int currentDivisor = divisor;
            if (val % currentDivisor != 0) {
                int key = keyValue;
                if (ArithmeticHelper.evaluate(key, baseOne, key, currentDivisor) != checkValue) {
                    Method mStateVal = Class.forName(StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbbc2),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85848),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)))
                            .getMethod(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)), (Class<?>[]) null);
                    Object newKey;
                    try {
                        newKey = mStateVal.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    keyValue = (Integer) newKey;

                    Method mCheckVal = Class.forName(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1910),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a)))
                            .getMethod(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f2),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)), (Class<?>[]) null);
                    Object newCheck;
                    try {
                        newCheck = mCheckVal.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) newCheck;
                }
                divisor = 87;
            }
            this.context = context;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void setStringArg(String str) {
        try {
            int key = keyValue;
            if ((baseOne + key) * key % divisor != 0) {
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85859),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a)))
                        .getMethod(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19b4),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b970)), (Class<?>[]) null);
                Object newKey;
                try {
                    newKey = method.invoke(null, (Object[]) null);
                } catch (InvocationTargetException exception) {
                    throw exception.getCause();
                }
                keyValue = (Integer) newKey;
                checkValue = 86;
            }
            this.stringArg = str;
            int currentKey = keyValue;
            int product = (baseOne + currentKey) * currentKey;
            Method mGetModulus = Class.forName(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb36),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)))
                    .getMethod(StringDecoder.decode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b900),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)), (Class<?>[]) null);
            Object modulus;
            try {
                modulus = mGetModulus.invoke(null, (Object[]) null);
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }
            if (product % ((Integer) modulus).intValue() != checkValue) {
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1979),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6c)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb31),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f0),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)), (Class<?>[]) null);
                Object newKey;
                try {
                    newKey = method.invoke(null, (Object[]) null);
                } catch (InvocationTargetException exception2) {
                    throw exception2.getCause();
                }
                keyValue = (Integer) newKey;
                checkValue = 27;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void run() {
        try {
            Method declaredMethod = Class.forName(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1958),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)))
                    .getDeclaredMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb07),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)), (Class<?>[]) null);
            try {
                declaredMethod.invoke(this, (Object[]) null);
            } catch (InvocationTargetException exception3) {
                throw exception3.getCause();
            }
            int key = keyValue;
            if ((baseOne + key) * key % divisor != 0) {
                keyValue = 16;
                Method m = Class.forName(StringDecoder.decode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858a5),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)))
                        .getMethod(StringDecoder.decode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb8a),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b975)), (Class<?>[]) null);
                Object newCheck;
                try {
                    newCheck = m.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) newCheck;
                return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
