/*
 * Builds the module's version string, native library name and result key at call time with
 * StringDecoder, using key characters made by XORing seed-generator outputs with constants.
 * initialize loads a class by a decoded name, calls a decoded no-argument method on it, then pairs
 * a decoded key with the method table from a new DeviceProfileCollector. After each step, the
 * shared public static fields offset, baseSeed, modulus and expectedRemainder are checked against
 * a fixed arithmetic condition and overwritten when it fails.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.rl.crypto.DeviceProfileCollector;
import com.tortazo.threatmetrix.rl.crypto.RandomSeeder;
import com.tortazo.threatmetrix.rl.crypto.SeededRandom;
import com.tortazo.threatmetrix.rl.crypto.SplitMixRandom;
import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;
import com.tortazo.threatmetrix.rl.crypto.WarmedSeedSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXDeviceSecurityHealthInitializer implements TMXModuleInitializerInterface {

    @Override
    public String getModuleVersion() {
        String decoded = StringDecoder.decodeTwoKeyInterned(
                "",
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ec),
                (char) (RandomSeeder.getSeed() ^ 0xbf8ea580),
                (char) (SeededRandom.nextRandomValue() ^ 0x890de099));
        // Opaque predicate over the static counters
        int currentOffset = offset;
        // With the starting values, (1 + 75) * 75 = 5700 and 5700 % 2 = 0, which equals the
        // default expectedRemainder of 0, so the reset branch is skipped.
        if ((baseSeed + currentOffset) * currentOffset % modulus != expectedRemainder) {
            offset = fallbackValue();
            expectedRemainder = fallbackValue();
        }
        return decoded;
    }

    @Override
    public String getNativeLibName() {
        String decoded = StringDecoder.decodeOneKeyInterned(
                "",
                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0ef),
                (char) (SeededRandom.nextRandomValue() ^ 0x890de09a));
        int currentOffset = offset;
        if ((baseSeed + currentOffset) * currentOffset % modulus != expectedRemainder) {
            offset = fallbackValue();
            expectedRemainder = fallbackValue();
        }
        return decoded;
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            Class<?> moduleClass = Class.forName(StringDecoder.decodeOneKeyInterned(
                    "",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5b7),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ff)));
            String accessMethodName = StringDecoder.decodeOneKeyInterned(
                    "",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3d9),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb));
            Method access = moduleClass.getMethod(accessMethodName);
            try {
                // Passing null as the receiver only works if the looked-up method is static;
                // otherwise invoke throws.
                access.invoke(null);
            } catch (InvocationTargetException invocationException) {
                // Unwraps the reflective wrapper so the caller gets the exception the invoked
                // method actually threw.
                throw invocationException.getCause();
            }
            DeviceProfileCollector profiler = new DeviceProfileCollector();
            Pair<String, Object> pair = new Pair<>(StringDecoder.decodeTwoKeyInterned(
                    "",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f092),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea568),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)), profiler.buildMethodTable());
            int currentOffset = offset;
            // Uses unitValue() (1) in place of baseSeed and compares with 0; with offset 75 this
            // gives 5700 % 2 = 0, so nothing changes.
            if ((unitValue() + currentOffset) * currentOffset % modulus != 0) {
                offset = 48;
                modulus = fallbackValue();
            }
            return pair;
        } catch (Throwable thrown) {
            // Lets checked failures such as a missing class or method leave initialize unwrapped;
            // the throw keyword satisfies the compiler that no return is needed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static int offset = 75;
    public static int baseSeed = 1;
    public static int modulus = 2;
    /**
     * Starts at 0 as an uninitialised int field.
     */
    public static int expectedRemainder;

    public static int unitValue() {
        return 1;
    }

    public static int fallbackValue() {
        return 40;
    }

}
