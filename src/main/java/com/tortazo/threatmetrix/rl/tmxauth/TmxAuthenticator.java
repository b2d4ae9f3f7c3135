/*
 * Wraps a native helper so callers can hash, sign, attest and read check results only after its
 * library has loaded. Callers reach one shared instance through getInstance. initialize loads the
 * library once under a lock and records the outcome in the initialized flag. detectNativeLibrary
 * tries the same load and, if it fails, only records whether a matching file sits in the app's
 * native library directory. Every other operation reads initialized and returns a fixed fallback
 * (null, -1 or 0) instead of calling native code when it is false or when the native call throws.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import com.tortazo.threatmetrix.rl.tmxprofiling.Logger2;

import android.content.ContentResolver;
import android.content.Context;

import com.tortazo.threatmetrix.rl.AuthNativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TmxAuthenticator {
    public static int baseValue = 1;
    public static int divisor;
    private static final String unusedLabel;
    private static final String logTag;
    public static int stateCode;
    public static int threshold;

    /**
     * Serialises the load in initialize so that two threads arriving together cannot both call the
     * native initialize.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * Written only by initialize; every native-backed method checks it first, so no native call is
     * made before a successful load.
     */
    public boolean initialized = false;
    /**
     * Set only on detectNativeLibrary's fallback path when the directory listing finds a match; it
     * is read by isReadyToInitialize and never cleared.
     */
    public boolean libraryFound = false;

    /**
     * Every native operation in this class goes through this one helper, so its load state is the
     * state that initialized mirrors.
     */
    private final AuthNativeGathererHelper gatherer = new AuthNativeGathererHelper();

    static {
        stateCode = 78;
        divisor = 2;
        unusedLabel = StringDecoder.decodeByCode("", (char) (RandomStateGenerator.nextValue() ^ 0xfeb858c6), (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871));
        // This tag is shared by every log call below.
        logTag = Logger2.getTagFor(TmxAuthenticator.class);
        int current = stateCode;
        if (((baseValue + current) * current) % divisor != threshold) {
            stateCode = 77;
            threshold = getLimit();
        }
    }

    public static int getLimit() {
        return 40;
    }

    /**
     * Singleton holder class
     */
    public static class InstanceHolder {
        public static int stateCode;
        public static int divisor = 2;
        public static int baseValue;
        private static final TmxAuthenticator INSTANCE;
        public static int limit;

        static {
            limit = 96;
            baseValue = 1;
            // The only TmxAuthenticator this holder ever creates; each getInstance call returns
            // this same object.
            INSTANCE = new TmxAuthenticator();
            int value = 2;
            // Deliberate division by zero; the handler resets the limit
            try {
                value /= 0;
            } catch (Exception e) {
                limit = getBaseLimit();
            }
        }

        private InstanceHolder() {}

        public static int getBaseLimit() {
            return 96;
        }

        public static TmxAuthenticator getInstance() {
            if (((limit + baseValue) * limit) % divisor != stateCode) {
                limit = getBaseLimit();
                stateCode = 53;
            }
            return INSTANCE;
        }
    }

    /**
     * Delegates to the holder, so this call is what triggers creation of the shared instance.
     */
    public static TmxAuthenticator getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Check if the TmxAuthenticator has been previously initialized
     *
     * @return true if the initialize method was successfully called
     */
    public boolean isInitialized() {
        // Each step throws on purpose; the handlers only update the state counter
        try {
            int[] x = new int[-1];
        } catch (Exception e) {
            stateCode = 38;
            int x = 0;
            try {
                x /= 0;
            } catch (Exception e2) {
                stateCode = 70;
                try {
                    x /= 0;
                } catch (Exception e3) {
                    stateCode = 99;
                }
            }
        }
        // Reads the flag without taking the lock; a load still running in another thread may not
        // be reflected yet.
        return initialized;
    }

    /**
     * Initialize the native library; if that fails, look for it in the native library directory
     *
     * @return true if the native library is initialized
     */
    public boolean detectNativeLibrary(Context context, String libName) {
        // The app's private files directory becomes the data directory handed to initialize.
        String dataDirectory = context.getFilesDir().getAbsolutePath();
        String nativeLibraryDirectory = context.getApplicationInfo().nativeLibraryDir;

        if (((baseValue + stateCode) * stateCode) % divisor != 0) {
            stateCode = getLimit();
            baseValue = 91;
        }

        // The directory scan runs only when loading fails; finding a file does not retry the load,
        // it only marks libraryFound.
        if (!initialize(libName, dataDirectory)) {
            FilenameFilter filenameFilter = new FilenameFilter() {
                public static int stateCode = 1;

                public static int getLimit() {
                    return 77;
                }

                @Override
                public boolean accept(File dir, String name) {
                    if (((getLimit() + stateCode) * getLimit()) % getDivisor() != 0) {
                        stateCode = 72;
                    }
                    // Matching is by substring, so a libName of "abc" accepts a file named
                    // "libabc.so".
                    return name.contains(libName);
                }

                public static int getDivisor() {
                    return 2;
                }
            };
            File file = new File(nativeLibraryDirectory);
            // File.list returns null when the path is not a readable directory, which the null
            // check below treats the same as no match.
            String[] list = file.list(filenameFilter);
            if (list != null && list.length != 0) {
                libraryFound = true;
            }
        }

        // This stays false on the fallback path even when a file was found; that case is reported
        // through isReadyToInitialize instead.
        return initialized;
    }

    /**
     * Calculate a SHA-256 hash of the bytes passed in
     *
     * @return Returns a hex encoded hash or null if something fails
     */
    public String hashBytes(byte[] bytes) {
        String result = null;

        try {
            // A null array or an unloaded library skips the native call and leaves result null.
            if (initialized && bytes != null) result = gatherer.sha256HexEncode(bytes);
        } catch (Throwable e) {
            Logger2.error(logTag, StringDecoder.decodeByCode("", (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d1), (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)), e);
            return null;
        }

        if (((baseValue + stateCode) * stateCode) % divisor != 0) {
            stateCode = getLimit();
            threshold = 9;
        }

        return result;
    }

    /**
     * Runs the native attestation
     *
     * @return Returns a map of the attestation results
     * or null if not initialized or not successful
     */
    public Map<String, String> attest(String orgId, String ip, final Context appContext) {
        StringDecoder.decodeByCode("", (char) (0xa29fbb1a ^ SeedGenerator.getSeed()), (char) (0x57a7b976 ^ RandomSeedSource.getSeed()));
        StringDecoder.decodeByCode("", (char) (0x57a7b9e7 ^ RandomSeedSource.getSeed()), (char) (0xa29fbb6c ^ SeedGenerator.getSeed()));
        StringDecoder.decodeByCode("", (char) (0xfeb8589a ^ RandomStateGenerator.nextValue()), (char) (0xfeb85876 ^ RandomStateGenerator.nextValue()));
        StringDecoder.decodeWithTable("", (char) (0xfeb858b2 ^ RandomStateGenerator.nextValue()), (char) (0x57a7b9bf ^ RandomSeedSource.getSeed()), (char) (0x8da19f9 ^ XorShiftRandom.nextSeed()));
        StringDecoder.decodeByCode("", (char) (0xfeb85864 ^ RandomStateGenerator.nextValue()), (char) (0xfeb85871 ^ RandomStateGenerator.nextValue()));
        StringDecoder.decodeByCode("", (char) (0xfeb85802 ^ RandomStateGenerator.nextValue()), (char) (0xa29fbb61 ^ SeedGenerator.getSeed()));
        StringDecoder.decodeByCode("", (char) (0xfeb85822 ^ RandomStateGenerator.nextValue()), (char) (0xa29fbb6d ^ SeedGenerator.getSeed()));

        try {
            // Returns before building a map, so a caller sees null rather than an empty map when
            // the library is not loaded.
            if (!initialized) return null;
        } catch (Throwable e) {
            Logger2.error(logTag, StringDecoder.decodeWithTable("", (char) (0xa29fbbf7 ^ SeedGenerator.getSeed()), (char) (0x57a7b9b9 ^ RandomSeedSource.getSeed()), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)), e);
            return null;
        }

        if (((baseValue + stateCode) * stateCode) % divisor != 0) {
            stateCode = 94;
            threshold = getLimit();
        }

        try {
            Map<String, String> result = new HashMap<>();

            // If the helper returns null, reading its length throws, and the outer catch turns
            // that into a logged error and a null return.
            String[] attestResult = gatherer.attestStrongID(orgId, ip, appContext, AuthFeatureFlags.retryCount);

            // Only two result shapes are mapped: a single element becomes one entry, and six
            // elements fill six entries. For six elements the output order is 4, 0, 2, 1, 3, 5,
            // followed by a seventh entry whose value is null, which HashMap accepts.
            if (attestResult.length == 1) {
                result.put(StringDecoder.decodeByCode("", (char) (0x8da19d3 ^ XorShiftRandom.nextSeed()), (char) (0xa29fbb6c ^ SeedGenerator.getSeed())), attestResult[0]);
            } else if (attestResult.length == 6) {
                result.put(StringDecoder.decodeWithTable("", (char) (0xfeb85863 ^ RandomStateGenerator.nextValue()), (char) (0x8da19ec ^ XorShiftRandom.nextSeed()), (char) (0xfeb85871 ^ RandomStateGenerator.nextValue())), attestResult[4]);
                result.put(StringDecoder.decodeByCode("", (char) (0xa29fbb13 ^ SeedGenerator.getSeed()), (char) (0x8da19fd ^ XorShiftRandom.nextSeed())), attestResult[0]);
                result.put(StringDecoder.decodeByCode("", (char) (0x8da19b9 ^ XorShiftRandom.nextSeed()), (char) (0xa29fbb6b ^ SeedGenerator.getSeed())), attestResult[2]);
                result.put(StringDecoder.decodeWithTable("", (char) (0x8da1969 ^ XorShiftRandom.nextSeed()), (char) (0x57a7b925 ^ RandomSeedSource.getSeed()), (char) (0xfeb85876 ^ RandomStateGenerator.nextValue())), attestResult[1]);
                result.put(StringDecoder.decodeWithTable("", (char) (0x57a7b913 ^ RandomSeedSource.getSeed()), (char) (0x8da19d0 ^ XorShiftRandom.nextSeed()), (char) (0xa29fbb6f ^ SeedGenerator.getSeed())), attestResult[3]);
                result.put(StringDecoder.decodeWithTable("", (char) (0xfeb858d9 ^ RandomStateGenerator.nextValue()), (char) (0x57a7b98d ^ RandomSeedSource.getSeed()), (char) (0xfeb85873 ^ RandomStateGenerator.nextValue())), attestResult[5]);
                result.put(StringDecoder.decodeByCode("", (char) (0x8da1961 ^ XorShiftRandom.nextSeed()), (char) (0xfeb85874 ^ RandomStateGenerator.nextValue())), null);
            }

            // Any other array length, including zero, reaches this point with the map still empty,
            // so a non-null empty map is returned.
            return result;
        } catch (Throwable e) {
            Logger2.error(logTag, StringDecoder.decodeWithTable("", (char) (0xa29fbbf7 ^ SeedGenerator.getSeed()), (char) (0x57a7b9b9 ^ RandomSeedSource.getSeed()), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)), e);
        }

        return null;
    }

    /**
     * Initialize the TMX native library
     *
     * @param libName           the native library name
     * @param dataDirectoryPath path to the data directory of the integrating application
     * @return true if library was previously initialized or if initialize succeeded; false otherwise
     */
    public boolean initialize(String libName, String dataDirectoryPath) {
        // Fast path without the lock once a load has succeeded.
        if (initialized) return true;

        try {
            lock.lock();
            // Checked again under the lock, because another thread may have finished loading while
            // this one waited.
            if (initialized) return initialized;

            try {
                // The native result alone decides the flag; a false return leaves later calls free
                // to try again.
                initialized = gatherer.initialize(libName, dataDirectoryPath);
                String message;
                if (!initialized) {
                    message = StringDecoder.decodeByCode("", (char) (0x57a7b922 ^ RandomSeedSource.getSeed()), (char) (0xa29fbb6c ^ SeedGenerator.getSeed()));
                } else {
                    message = StringDecoder.decodeByCode("", (char) (0x57a7b982 ^ RandomSeedSource.getSeed()), (char) (0xfeb8587d ^ RandomStateGenerator.nextValue()));
                    if (((baseValue + stateCode) * stateCode) % divisor != 0) {
                        stateCode = getLimit();
                        baseValue = 23;
                    }
                }
                Logger2.info(logTag, message);
            } catch (UnsatisfiedLinkError e) {
                String outValue = StringDecoder.decodeWithTable("", (char) (0xa29fbb3f ^ SeedGenerator.getSeed()), (char) (0x57a7b98e ^ RandomSeedSource.getSeed()), (char) (0x57a7b973 ^ RandomSeedSource.getSeed())) + e.getMessage();
                Logger2.error(logTag, outValue);
                initialized = false;
            } catch (Throwable th) {
                Logger2.error(logTag, StringDecoder.decodeWithTable("", (char) (0x57a7b9d8 ^ RandomSeedSource.getSeed()), (char) (0xa29fbbf1 ^ SeedGenerator.getSeed()), (char) (0x57a7b977 ^ RandomSeedSource.getSeed())), th);
                initialized = false;
            }
        } finally {
            // Runs on every exit, including the early return above, so the lock is never left
            // held.
            lock.unlock();
        }

        return initialized;
    }

    /**
     * Sign the bytes through the native helper
     *
     * @param bytes         the set of bytes to sign
     * @param contentLookup content resolver handed to the native helper
     * @return the bytes of the signature or null if not initialized or an error occurs
     */
    public byte[] signData(byte[] bytes, ContentResolver contentLookup) {
        // Only the counters are changed here; signing below does not depend on them.
        if (((baseValue + stateCode) * stateCode) % divisor != threshold) {
            stateCode = getLimit();
            threshold = 23;
        }

        try {
            // The bytes and resolver are passed on without any null check; an exception from the
            // helper is logged and turned into null.
            if (initialized) return gatherer.sign(bytes, contentLookup);
        } catch (Throwable th) {
            Logger2.error(logTag, StringDecoder.decodeWithTable("", (char) (0x8da19a8 ^ XorShiftRandom.nextSeed()), (char) (0xfeb85839 ^ RandomStateGenerator.nextValue()), (char) (0xfeb85871 ^ RandomStateGenerator.nextValue())), th);
            return null;
        }
        return null;
    }

    /**
     * Cancel the current authenticator action
     *
     * @return the native result; -1 if not initialized or if it fails
     */
    public int cancel() {
        try {
            // -1 is returned both when the library is not loaded and when the native cancel
            // throws, so callers cannot tell those cases apart.
            if (initialized) return gatherer.cancel();
        } catch (Throwable th) {
            int first = RandomStateGenerator.nextValue() ^ 0xfeb858d9;
            if (((baseValue + stateCode) * stateCode) % divisor != 0) {
                stateCode = 50;
                threshold = getLimit();
            }
            Logger2.error(logTag, StringDecoder.decodeWithTable("", (char) first, (char) (0xfeb858da ^ RandomStateGenerator.nextValue()), (char) (0xa29fbb68 ^ SeedGenerator.getSeed())), th);
        }
        return -1;
    }

    /**
     * Get the result of the tamper checks from the specific code
     *
     * @param tamperCode identifies which code to fetch
     * @return the native result; 0 if not initialized or if it fails
     */
    public long getTamperCode(int tamperCode) {
        try {
            // A result of 0 is returned both when the library is not loaded and when the native
            // call fails, so it can be mistaken for a real native value of 0.
            if (initialized) return gatherer.getTamperCode(tamperCode);
        } catch (Throwable th) {
            char first = (char) (0xa29fbbf8 ^ SeedGenerator.getSeed());
            int seed = RandomSeedSource.getSeed();
            if (((baseValue + stateCode) * stateCode) % divisor != threshold) {
                stateCode = 44;
                threshold = getLimit();
            }
            Logger2.error(logTag, StringDecoder.decodeByCode("", first, (char) (seed ^ 0x57a7b972)), th);
        }
        return 0;
    }

    /**
     * True only in one state: detectNativeLibrary found a matching file but no load has succeeded
     * yet. A later successful initialize makes this return false.
     */
    public boolean isReadyToInitialize() {
        if (!initialized && libraryFound) {
            if (((baseValue + stateCode) * stateCode) % divisor != threshold) {
                stateCode = getLimit();
                threshold = 8;
            }
            return true;
        }
        return false;
    }

}
