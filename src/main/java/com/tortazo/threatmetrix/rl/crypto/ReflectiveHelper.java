package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ArithmeticHelper;

public class ReflectiveHelper {
    // Opaque-predicate state, refreshed through reflective calls
    public static int expected;
    public static int modulus = 2;
    public static int seed = 73;
    public static int step = 1;

    public static int constantTwo() {
        return 3 - 1;
    }

    public static int constantSeventyFive() {
        return 79 - 4;
    }

    public static int constantZero() {
        return 45 - 45;
    }

    public static int decodeWithReflection(int i, long keyWrap) throws Throwable {
        long masked = keyWrap & 0xffL;
        int currentSeed = seed;
        if (((currentSeed + step) * currentSeed) % modulus != expected) {
            Method method = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f086), (char) (SplitMixRandom.nextInt() ^ 0xffd5a351), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de034), (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)), new Class[0]);
            Object[] objArr = new Object[0];
            try {
                seed = ((Integer) method.invoke(null, objArr)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Method method2 = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3d1), (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f02b), (char) (SplitMixRandom.nextInt() ^ 0xffd5a334))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5e6), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5aa), (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f071)), new Class[0]);
            Object[] objArr2 = new Object[0];
            try {
                expected = ((Integer) method2.invoke(null, objArr2)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        int key = (int) masked ^ 0x8fc77;
        int radix = (Integer.parseInt(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de0a1), (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f07c)), 16) & 0xf) + 1;
        int shift = Integer.parseInt(StringDecoder.decodeOneKeyInterned("", (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f04f), (char) (SplitMixRandom.nextInt() ^ 0xffd5a336)), radix) >> 18;
        int quadKey = key << 2;
        Method method3 = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de033), (char) (SeededRandom.nextRandomValue() ^ 0x890de098))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de054), (char) (0x890de098 ^ SeededRandom.nextRandomValue())), Integer.TYPE);
        Object[] objArr3 = new Object[1];
        objArr3[0] = Integer.valueOf(quadKey * (key << shift) + (shift * key * quadKey + (key * key + key)));
        int intValue;
        try {
            intValue = ((Integer) method3.invoke(null, objArr3)).intValue();
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        currentSeed = seed;
        if (((currentSeed + step) * currentSeed) % modulus != 0) {
            Method method4 = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f068), (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f0b5), (char) (SplitMixRandom.nextInt() ^ 0xffd5a333))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7), (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)), new Class[0]);
            Object[] objArr4 = new Object[0];
            try {
                seed = ((Integer) method4.invoke(null, objArr4)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = 61;
        }
        return i ^ intValue;
    }

    public static int computeChecksum(int i, long keyWrap) {
        try {
            int i2 = (i ^ 0x1e6af4a) << 7 ^ 0x41;
            Object[] objArr = new Object[1];
            int key = (int) (0xffL & keyWrap) ^ Integer.parseInt(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de034), (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f071)), 16);
            int mixed = ((key << 2) + key) * ((key << Integer.parseInt(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a368), (char) (SplitMixRandom.nextInt() ^ 0xffd5a336)), 16) - 650) + key) + key;
            Class<?> targetClass = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3d6), (char) (SeededRandom.nextRandomValue() ^ 0x890de09e)));
            String methodName = StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea547), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5b9), (char) (SeededRandom.nextRandomValue() ^ 0x890de09b));
            Method method = targetClass.getMethod(methodName, Integer.TYPE);
            objArr[0] = Integer.valueOf(mixed);
            int partial;
            try {
                partial = i2 ^ ((Integer) method.invoke(null, objArr)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e2) {
                throw e2;
            }
            byte shift = (byte) (int) (keyWrap & 0xfL);
            char firstKey = (char) (RandomSeeder.getSeed() ^ 0xbf8ea56a);
            int warmedSeed = SeedProvider.getWarmedSeed();
            if (((seed + step) * seed) % modulus != expected) {
                seed = 6;
                Method method2 = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a3d6 ^ SplitMixRandom.nextInt()), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a343), (char) (SeededRandom.nextRandomValue() ^ 0x890de09f), (char) (0x890de09f ^ SeededRandom.nextRandomValue())), new Class[0]);
                Object[] objArr2 = new Object[0];
                try {
                    expected = ((Integer) method2.invoke(null, objArr2)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Object[] objArr3 = new Object[1];
            int shifted = partial ^ Integer.parseInt(StringDecoder.decodeTwoKeyInterned("", firstKey, (char) (warmedSeed ^ 0xb5b7f0b4), (char) (SplitMixRandom.nextInt() ^ 0xffd5a333)), 16) + 20 << shift;
            Method method3 = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f05e), (char) (SeededRandom.nextRandomValue() ^ 0x890de092))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea515), (char) (SplitMixRandom.nextInt() ^ 0xffd5a392), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)), Integer.TYPE);
            objArr3[0] = Integer.valueOf(shifted);
            int intValue;
            try {
                intValue = ((Integer) method3.invoke(null, objArr3)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e2) {
                throw e2;
            }
            int product = (seed + step) * seed;
            Method method4 = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f02b), (char) (RandomSeeder.getSeed() ^ 0xbf8ea55e), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de0bd), (char) (SplitMixRandom.nextInt() ^ 0xffd5a336)), new Class[0]);
            Object[] objArr4 = new Object[0];
            int divisor;
            try {
                divisor = ((Integer) method4.invoke(null, objArr4)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % divisor != expected) {
                seed = 21;
                Method method5 = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f089), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (RandomSeeder.getSeed() ^ 0xbf8ea5df), (char) (SplitMixRandom.nextInt() ^ 0xffd5a3ea), (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)), new Class[0]);
                Object[] objArr5 = new Object[0];
                try {
                    expected = ((Integer) method5.invoke(null, objArr5)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return intValue;
            }
            return intValue;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static int scrambleInt(int i) throws Throwable {
        int i2 = i << 7;
        int currentSeed = seed;
        int currentStep = step;
        int currentModulus = modulus;
        int remainder = ((currentSeed + currentStep) * currentSeed) % currentModulus;
        int currentExpected = expected;
        if (remainder != currentExpected) {
            if (ArithmeticHelper.evaluate(currentSeed, currentStep, currentSeed, currentModulus) != currentExpected) {
                seed = 21;
                expected = 53;
            }
            Method method = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f0b2), (char) (SplitMixRandom.nextInt() ^ 0xffd5a359), (char) (SplitMixRandom.nextInt() ^ 0xffd5a331))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a367), (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)), new Class[0]);
            Object[] objArr = new Object[0];
            try {
                seed = ((Integer) method.invoke(null, objArr)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = 62;
        }
        return i2 ^ 0xf357a541;
    }

    public static int mixBits(int i, long keyWrap) {
        try {
            int i2 = i ^ 156 << (byte) (int) (keyWrap & 0xfL);
            int currentSeed = seed;
            int currentStep = step;
            if (((currentSeed + currentStep) * currentSeed) % modulus != expected) {
                Method method = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f08c), (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f073))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a366), (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)), new Class[0]);
                Object[] objArr2 = new Object[0];
                try {
                    seed = ((Integer) method.invoke(null, objArr2)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = 27;
            }
            // the sum uses the seed read before the refresh, the product the current one
            int i3 = ((currentSeed + currentStep) * seed) % modulus;
            Method method2 = Class.forName(StringDecoder.decodeOneKeyInterned("", (char) (SeededRandom.nextRandomValue() ^ 0x890de0ab), (char) (SeedProvider.getWarmedSeed() ^ 0xb5b7f074))).getMethod(StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a368), (char) (SeededRandom.nextRandomValue() ^ 0x890de093)), new Class[0]);
            Object[] objArr3 = new Object[0];
            int reference;
            try {
                reference = ((Integer) method2.invoke(null, objArr3)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (i3 != reference) {
                seed = 38;
                expected = 74;
            }
            Method method3 = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a38f), (char) (SplitMixRandom.nextInt() ^ 0xffd5a3b9), (char) (SplitMixRandom.nextInt() ^ 0xffd5a334))).getMethod(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3fc), (char) (RandomSeeder.getSeed() ^ 0xbf8ea50c), (char) (SeededRandom.nextRandomValue() ^ 0x890de099)), Integer.TYPE);
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(i2);
            try {
                return ((Integer) method3.invoke(null, objArr)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e2) {
                throw e2;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
