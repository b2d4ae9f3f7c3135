package com.tortazo.threatmetrix.rl.tmxauth;

import com.solretix.crypto.ck_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Obfuscated arithmetic operations using reflection
 */
public class ReflectiveArithmetic {
    public static int baseValue = 1;
    public static int counter = 77;
    public static int checkValue;
    public static int divisor = 2;

    public static int constantTwo() {
        return 2;
    }

    public static int constantSeventyFive() {
        return 75;
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * Transforms a value using key A
     */
    public static int transformWithKeyA(int value, long key) {
        try {
            int counterValue = counter;
            if ((baseValue + counterValue) * counterValue % divisor != checkValue) {
                counter = 31;
                Method predCallerMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0x8da1994),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b902),
                        (char) (SeedGenerator.getSeed() ^ 0x8da19fb)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9a0),
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb04),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)), null);
                Object predResult;
                try {
                    predResult = predCallerMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                checkValue = (Integer) predResult;
            }
            int intermediate1 = (value ^ 0x1e6af4a) << 7 ^ 0x41;
            Object[] args = new Object[1];
            int computed1 = (int) (0xffL & key) ^ Integer.parseInt(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85820),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b971)), 16);
            int computed2 = ((computed1 << 2) + computed1) * ((computed1 << Integer.parseInt(StringDecoder.decodeWithTable("",
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbbca), (char) (XorShiftRandom.nextSeed() ^ 0xa29fbbc3),
                    (char) (SeedGenerator.getSeed() ^ 0x8da19fc)), 16) - 650) + computed1) + computed1;
            Class<?> utilClass = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b969), (char) (RandomSeedSource.getSeed() ^ 0x57a7b976)));
            String transformName = StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbbc2), (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb61));
            Class[] parameterTypes = new Class[1];
            Class intType = parameterTypes[0] = int.class;
            Method transformMethod = utilClass.getMethod(transformName, parameterTypes);
            args[0] = computed2;
            Object transformResult;
            try {
                transformResult = transformMethod.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            int transformedValue = (Integer) transformResult;
            int counterValue2 = counter;
            Method predCallerMethod2 = Class.forName(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0x8da19df), (char) (SeedGenerator.getSeed() ^ 0x8da19f0)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85848),
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb53), (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb6f)),
                    null);
            Object predResult2;
            try {
                predResult2 = predCallerMethod2.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (ck_2.d((Integer) predResult2, counterValue2, counterValue2) % divisor != 0) {
                Method storeCallerMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0x8da19f0),
                        (char) (SeedGenerator.getSeed() ^ 0x8da195d),
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb6f)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9cb),
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb6f)), null);
                Object storeResult;
                try {
                    storeResult = storeCallerMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) storeResult;
                checkValue = 70;
            }
            Object[] shiftArgs = new Object[1];
            int shifted = intermediate1 ^ transformedValue ^ Integer.parseInt(StringDecoder.decodeWithTable("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b904), (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb4b),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)), 16) + 20 << (byte) (int) (key & 0xfL);
            Method shiftMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587e),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587d)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b997),
                    (char) (0xfeb8587d ^ RandomStateGenerator.nextValue())), intType);
            shiftArgs[0] = shifted;
            Object shiftResult;
            try {
                shiftResult = shiftMethod.invoke(null, shiftArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            return (Integer) shiftResult;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Transforms a value using key B
     */
    public static int transformWithKeyB(int value, long key) {
        try {
            int keyLow = (int) (key & 0xffL);
            int counterValue = counter;
            if ((baseValue + counterValue) * counterValue % divisor != 0) {
                Method predCallerMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85845),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0x8da1937),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b90e),
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb6f)), null);
                Object predResult;
                try {
                    predResult = predCallerMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) predResult;
                Method storeCallerMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb25),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0x8da195e),
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb61)), null);
                Object storeResult;
                try {
                    storeResult = storeCallerMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) storeResult;
            }
            int intermediate = keyLow ^ 0x8fc77;
            int radix = (Integer.parseInt(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbbc1), (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)),
                    16) & 0xf) + 1;
            int radixKey = XorShiftRandom.nextSeed();
            int counterValue2 = counter;
            if ((baseValue + counterValue2) * counterValue2 % divisor != checkValue) {
                Method predCallerMethod2 = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8580c),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9ad),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858cc),
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb6d)), null);
                Object predResult2;
                try {
                    predResult2 = predCallerMethod2.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) predResult2;
                checkValue = 67;
            }
            Object[] args = new Object[1];
            int constantPart = Integer.parseInt(StringDecoder.decodeWithTable("", (char) (radixKey ^ 0xa29fbb10),
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb14),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)), radix) >> 18;
            int intermediate2 = intermediate << 2;
            Method operateMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb82), (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870),
                    (char) (SeedGenerator.getSeed() ^ 0x8da19cd), (char) (SeedGenerator.getSeed() ^ 0x8da19f9)),
                    int.class);
            args[0] = intermediate2 * (intermediate << constantPart)
                    + (constantPart * intermediate * intermediate2 + (intermediate * intermediate + intermediate));
            Object operateResult;
            try {
                operateResult = operateMethod.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            return value ^ ((Integer) operateResult).intValue();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Transforms a value using key C
     */
    public static int transformWithKeyC(int value, long key) {
        try {
            int counterValue = counter;
            if ((baseValue + counterValue) * counterValue % divisor != 0) {
                counter = 73;
                Method predCallerMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbbf1),
                        (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb6b)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9b1),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b970)), null);
                Object predResult;
                try {
                    predResult = predCallerMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) predResult;
            }
            int counterValue2 = counter;
            int product = (baseValue + counterValue2) * counterValue2;
            Method divisorMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb74), (char) (RandomSeedSource.getSeed() ^ 0x57a7b9e7),
                    (char) (SeedGenerator.getSeed() ^ 0x8da19fb)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587c),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)), null);
            Object divisorResult;
            try {
                divisorResult = divisorMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            if (product % ((Integer) divisorResult).intValue() != checkValue) {
                counter = 87;
                checkValue = 90;
            }
            Object[] args = new Object[1];
            Method operateMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b909), (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb6b)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858a2),
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbbee), (char) (SeedGenerator.getSeed() ^ 0x8da19f8)),
                    int.class);
            args[0] = value ^ 156 << (byte) (int) (key & 0xfL);
            Object operateResult;
            try {
                operateResult = operateMethod.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            return (Integer) operateResult;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Adjusts a value using a fixed transformation
     */
    public static int adjustValue(int value) throws Throwable {
        int counterValue = counter;
        int base = baseValue;
        int sum = counterValue + base;
        if ((base + counterValue) * counterValue % divisor != checkValue) {
            Method predCallerMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8583d),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8583e),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85833),
                    (char) (XorShiftRandom.nextSeed() ^ 0xa29fbb06), (char) (0x57a7b974 ^ RandomSeedSource.getSeed())),
                    null);
            Object predResult;
            try {
                predResult = predCallerMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            counter = (Integer) predResult;
            checkValue = 75;
        }
        if (sum * counterValue % divisor != checkValue) {
            counter = 44;
            checkValue = 14;
        }
        return value << 7 ^ 0xf357a541;
    }

    /**
     * Rethrows any throwable without it having to be declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
