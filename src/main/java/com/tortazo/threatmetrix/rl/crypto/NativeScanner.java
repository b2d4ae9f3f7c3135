/*
 * Holds one process-wide wrapper around a native gathering helper: it loads the helper once under
 * a lock, then forwards process, package, permission and tamper queries to it. Callers must first
 * call initialize or searchNativeLibraries. Each query checks the initialized flag and returns
 * null, -1 or 0 when setup failed or the helper threw, logging the error instead of passing it on.
 * The scanning queries check the thread's interrupt status after the helper returns and turn it
 * into an InterruptedException. Package scans share a path list cached for 60 seconds, plus a flag
 * that records whether the helper's package manager was set up; release clears that flag.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tortazo.threatmetrix.rl.DSHNativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NativeScanner {
    /**
     * The four static guard fields are only rewritten by the arithmetic checks spread through the
     * methods below, and no method's return value depends on them.
     */
    public static int guardOne = 1;
    public static int guardTwo = 23;
    public static int guardThree;
    public static int guardModulus = 2;
    private static final String decodedTextA = StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea5b2 ^ ValueMaskOne.getSeed()), (char) (0xffd5a314 ^ SplitMixRandom.nextInt()), (char) (0x890de099 ^ SeededRandom.nextRandomValue()));
    private static final String decodedTextB = StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a350 ^ SplitMixRandom.nextInt()), (char) (0xffd5a321 ^ SplitMixRandom.nextInt()), (char) (0xffd5a335 ^ SplitMixRandom.nextInt()));
    /**
     * Shared tag for every log call in this class.
     */
    private static final String logTag = TmxLogger.tagFor(NativeScanner.class);
    /**
     * Owns the native state; every query below goes through this one helper instance.
     */
    private final DSHNativeGathererHelper helper = new DSHNativeGathererHelper();
    /**
     * Serializes initialize only; the query methods read initialized without taking it.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Together with lastScanNanos, lets collectPackagePaths reuse one path list for up to 60
     * seconds.
     */
    private String[] cachedPackagePaths = null;
    private long lastScanNanos = 0;
    /**
     * Becomes true once helper.initPackageManager has run; release resets it so the next
     * findPackages sets the package manager up again.
     */
    private boolean helperInitialized = false;
    /**
     * Passed unchanged to each findInstalledProcs, findRunningProcs and findAllProcs call; set
     * through setFlags.
     */
    private int flags = 0;
    /**
     * Set only by initialize and cleared by release; gates every helper call in the query methods.
     */
    public boolean initialized = false;
    /**
     * Set by searchNativeLibraries when loading failed but nativeLibraryDir holds a file whose
     * name contains the library name; nothing here resets it.
     */
    public boolean libraryFound = false;

    /**
     * Lazy-holder singleton: the JVM runs this class's static initializer once, on first use of
     * getInstance, so exactly one NativeScanner is created without explicit locking.
     */
    public static class Holder {
        public static int guardA;
        public static int guardB;
        private static final NativeScanner INSTANCE;
        public static int guardC;
        public static int guardD;

        static {
            guardC = 99;
            guardA = 1;
            guardB = 2;
            INSTANCE = new NativeScanner();
            // With the values just set, guardD is still its default 0 and (1 + 99) * 99 % 2 = 9900
            // % 2 = 0, so this branch is skipped on first load.
            if ((guardA + guardC) * guardC % constantTwo() != guardD) {
                guardC = constantOne();
                guardD = 62;
            }
        }

        public static int constantOne() {
            return 1;
        }

        public static int constantTwo() {
            return 2;
        }

        private Holder() {
        }

        public static NativeScanner getInstance() {
            NativeScanner nativeScanner = INSTANCE;
            int one = constantOne();
            // With guardA 1 and guardB 2, (1 + 1) * 1 % 2 = 0, so guardA is left alone and the
            // shared instance is returned either way.
            if ((guardA + one) * one % guardB != 0) {
                guardA = constantOne();
            }
            return nativeScanner;
        }
    }

    public static int constantEight() {
        return 8;
    }

    public static int constantZero() {
        return 0;
    }

    /**
     * Entry point for callers; always returns the Holder's single instance.
     */
    public static NativeScanner instance() {
        NativeScanner nativeScanner = Holder.getInstance();
        // Initially (1 + 23) * 23 % 2 = 552 % 2 = 0, which equals guardThree's default 0, so the
        // first call changes nothing.
        if ((guardOne + guardTwo) * guardTwo % guardModulus != guardThree) {
            guardTwo = constantEight();
            guardThree = 52;
        }
        return nativeScanner;
    }

    /**
     * Takes effect for the next find*Processes call; calls already running keep the value they
     * read.
     */
    public void setFlags(int flags) {
        if ((guardOne + guardTwo) * guardTwo % guardModulus != guardThree) {
            guardTwo = 97;
            guardThree = 68;
        }
        this.flags = flags;
    }

    /**
     * Double-checked setup: the unlocked check returns quickly once loaded. Otherwise, under the
     * lock, the helper's wwwwww0077 receives dataDir, libraryPath and both flags. A false result
     * or any Throwable leaves initialized false, so a later call tries again.
     */
    public boolean initialize(String dataDir, String libraryPath, boolean encodingFlag, boolean noEncode) {
        if (this.initialized) {
            return true;
        }
        try {
            try {
                this.lock.lock();
                // Rechecks after taking the lock so that two threads racing past the first check
                // do not both load the native side.
                if (this.initialized) {
                    return this.initialized;
                }
                // The helper's boolean becomes the stored state directly; the log lines below only
                // record which way it went.
                boolean retInitialize = this.helper.wwwwww0077(dataDir, libraryPath, encodingFlag, noEncode);
                this.initialized = retInitialize;
                String str = logTag;
                if (retInitialize) {
                    if ((guardOne + guardTwo) * guardTwo % guardModulus != guardThree) {
                        guardTwo = constantEight();
                        guardThree = 37;
                    }
                    TmxLogger.i(str, StringDecoder.decodeTwoKeyInterned("", (char) (0x890de0ba ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f0d1 ^ ValueMaskThree.getWarmedSeed()), (char) (0xb5b7f071 ^ ValueMaskThree.getWarmedSeed())));
                } else {
                    TmxLogger.i(str, StringDecoder.decodeTwoKeyInterned("", (char) (0x890de0f1 ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f054 ^ ValueMaskThree.getWarmedSeed()), (char) (0xb5b7f077 ^ ValueMaskThree.getWarmedSeed())));
                }
                return this.initialized;
            } catch (UnsatisfiedLinkError e) {
                TmxLogger.e(logTag, StringDecoder.decodeOneKeyInterned("", (char) (0xb5b7f08f ^ ValueMaskThree.getWarmedSeed()), (char) (0xbf8ea5ff ^ ValueMaskOne.getSeed())) + e.getMessage());
                this.initialized = false;
                return this.initialized;
            } catch (Throwable th) {
                TmxLogger.e(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea592 ^ ValueMaskOne.getSeed()), (char) (0xbf8ea52c ^ ValueMaskOne.getSeed()), (char) (0x890de09b ^ SeededRandom.nextRandomValue())), th);
                this.initialized = false;
                return this.initialized;
            }
        } finally {
            // Runs on every path inside the outer try, including the early return on the recheck,
            // so the lock is never left held.
            this.lock.unlock();
        }
    }

    /**
     * Returns the helper's code, or -1 when not initialized or when the helper throws; -1 cannot
     * be told apart from a helper that itself returns -1.
     */
    public int cancel() {
        Throwable th;
        try {
            if (!this.initialized) {
                return -1;
            }
            if ((guardOne + guardTwo) * guardTwo % guardModulus != 0) {
                guardTwo = 38;
                guardThree = 72;
            }
            try {
                return this.helper.cancel();
            } catch (Throwable th2) {
                th = th2;
                TmxLogger.NoOpLogger.e(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a345 ^ SplitMixRandom.nextInt()), (char) (0xffd5a3cf ^ SplitMixRandom.nextInt()), (char) (0x890de09e ^ SeededRandom.nextRandomValue())), th);
                return -1;
            }
        } catch (Throwable th3) {
            th = th3;
            TmxLogger.NoOpLogger.e(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0xffd5a345 ^ SplitMixRandom.nextInt()), (char) (0xffd5a3cf ^ SplitMixRandom.nextInt()), (char) (0x890de09e ^ SeededRandom.nextRandomValue())), th);
            return -1;
        }
    }

    /**
     * Returns the helper's result when initialized; otherwise, or after a logged Throwable, falls
     * through to -1.
     */
    public int waitUntilCancelled() {
        try {
            if (this.initialized) {
                return this.helper.waitUntilCancelled();
            }
        } catch (Throwable th) {
            TmxLogger.NoOpLogger.e(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea573 ^ ValueMaskOne.getSeed()), (char) (0xb5b7f041 ^ ValueMaskThree.getWarmedSeed()), (char) (0xbf8ea5f9 ^ ValueMaskOne.getSeed())), th);
        }
        return -1;
    }

    /**
     * Calls finit only if the helper was loaded, then clears both flags so the next initialize
     * reloads and the next findPackages reruns initPackageManager. cachedPackagePaths is kept, so
     * a scan within 60 seconds still reuses the old list.
     */
    public void release() {
        if (this.initialized) {
            this.helper.finit();
        }
        this.initialized = false;
        if ((guardOne + guardTwo) * guardTwo % guardModulus != 0) {
            guardTwo = 51;
            guardThree = 35;
        }
        this.helperInitialized = false;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * True only when the native load did not succeed yet a matching library file was found, which
     * tells "present but unloadable" apart from "absent".
     */
    public boolean isNativeAvailable() {
        return !this.initialized && this.libraryFound;
    }

    /**
     * Asks the helper to build an array of PayloadHeader from installed processes using the
     * current flags. The result stays null when not initialized or when the helper throws.
     */
    public PayloadHeader[] findInstalledProcesses(Context context) throws InterruptedException {
        PayloadHeader[] result = null;
        try {
            if (this.initialized) {
                result = (PayloadHeader[]) this.helper.findInstalledProcs(context, PayloadHeader.class, this.flags);
                if ((guardOne + guardTwo) * guardTwo % guardModulus != constantZero()) {
                    guardTwo = 26;
                    guardThree = constantEight();
                }
            }
        } catch (Throwable th) {
            TmxLogger.e(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f031 ^ ValueMaskThree.getWarmedSeed()), (char) (0xb5b7f018 ^ ValueMaskThree.getWarmedSeed()), (char) (0xbf8ea5fa ^ ValueMaskOne.getSeed())), th);
        }
        // Thread.interrupted clears the thread's interrupt status, so the thrown
        // InterruptedException is the only remaining record of the interrupt; a result already
        // computed is discarded.
        if (Thread.interrupted()) {
            TmxLogger.i(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0x890de047 ^ SeededRandom.nextRandomValue()), (char) (0x890de024 ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f076 ^ ValueMaskThree.getWarmedSeed())));
            throw new InterruptedException();
        }
        return result;
    }

    /**
     * Same contract as findInstalledProcesses, for running processes: null on failure, and
     * InterruptedException if the thread was interrupted during the call.
     */
    public PayloadHeader[] findRunningProcesses(Context context) throws InterruptedException {
        PayloadHeader[] result = null;
        try {
            if (this.initialized) {
                result = (PayloadHeader[]) this.helper.findRunningProcs(context, PayloadHeader.class, this.flags);
            }
        } catch (Throwable th) {
            TmxLogger.e(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea598 ^ ValueMaskOne.getSeed()), (char) (0xffd5a3ad ^ SplitMixRandom.nextInt()), (char) (0xffd5a336 ^ SplitMixRandom.nextInt())), th);
        }
        if (Thread.interrupted()) {
            if ((guardOne + guardTwo) * guardTwo % guardModulus != 0) {
                guardTwo = 17;
                guardThree = 20;
            }
            TmxLogger.i(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0x890de03a ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f086 ^ ValueMaskThree.getWarmedSeed()), (char) (0xb5b7f072 ^ ValueMaskThree.getWarmedSeed())));
            throw new InterruptedException();
        }
        return result;
    }

    /**
     * Same contract as findInstalledProcesses, covering all processes in one helper call.
     */
    public PayloadHeader[] findAllProcesses(Context context) throws InterruptedException {
        PayloadHeader[] result = null;
        try {
            if (this.initialized) {
                result = (PayloadHeader[]) this.helper.findAllProcs(context, PayloadHeader.class, this.flags);
            }
        } catch (Throwable th) {
            char first = (char) (0xbf8ea5f8 ^ ValueMaskOne.getSeed());
            char second = (char) (0x890de09f ^ SeededRandom.nextRandomValue());
            int sum = constantEight() + guardOne;
            if (constantEight() * sum % guardModulus != guardThree) {
                guardTwo = 50;
                guardThree = 29;
            }
            TmxLogger.e(logTag, StringDecoder.decodeOneKeyInterned("", first, second), th);
        }
        if (Thread.interrupted()) {
            TmxLogger.i(logTag, StringDecoder.decodeOneKeyInterned("", (char) (0xbf8ea53d ^ ValueMaskOne.getSeed()), (char) (0xb5b7f070 ^ ValueMaskThree.getWarmedSeed())));
            throw new InterruptedException();
        }
        return result;
    }

    /**
     * Tries initialize with the app's files directory and libName. If that fails, it lists
     * nativeLibraryDir for names containing libName and sets libraryFound on a match. It returns
     * initialized, so a true result means loaded and a false one says nothing about the file;
     * check isNativeAvailable for that.
     */
    public boolean searchNativeLibraries(Context context, final String libName, boolean encodingFlag, boolean noEncode) {
        final String filesDir = context.getFilesDir().getAbsolutePath();
        final String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        if (!initialize(filesDir, libName, encodingFlag, noEncode)) {
            // Plain substring match: a libName of "foo" accepts both "libfoo.so" and
            // "libfoobar.so".
            FilenameFilter filter = new FilenameFilter() {
                public static int guardE = 85;
                public static int guardF = 2;
                public static int guardG;

                public static int eightyNine() {
                    return 89;
                }

                public static int one() {
                    return 1;
                }

                @Override
                public boolean accept(File dir, String name) {
                    if ((one() + guardE) * guardE % guardF != guardG) {
                        guardE = 28;
                        guardG = eightyNine();
                    }
                    return name.contains(libName);
                }
            };
            File nativeLibDir = new File(nativeLibraryDir);
            int divisor = 4;
            // both loops always throw; the listing runs in the inner handler
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception e) {
                guardTwo = constantEight();
                try {
                    while (true) {
                        divisor /= 0;
                    }
                } catch (Exception e2) {
                    guardTwo = constantEight();
                    // File.list returns null when the directory is missing or cannot be read, so
                    // the null check keeps libraryFound false instead of throwing.
                    String[] nativeLibs = nativeLibDir.list(filter);
                    if (nativeLibs != null && nativeLibs.length != 0) {
                        this.libraryFound = true;
                    }
                }
            }
        }
        return this.initialized;
    }

    /**
     * The helper maps permission names to short ids; null when not initialized or when the helper
     * throws.
     */
    public short[] findPermissionsByNames(String[] names) {
        try {
            if (this.initialized) {
                return this.helper.findPermissions(names);
            }
        } catch (Throwable th) {
            String message = StringDecoder.decodeOneKeyInterned("", (char) (0x890de016 ^ SeededRandom.nextRandomValue()), (char) (0x890de09f ^ SeededRandom.nextRandomValue()));
            if ((guardOne + guardTwo) * guardTwo % guardModulus != 0) {
                guardTwo = 39;
                guardThree = 28;
            }
            TmxLogger.e(logTag, message, th);
        }
        return null;
    }

    /**
     * Reverse lookup of findPermissionsByNames, from ids back to names, with the same null result
     * on failure.
     */
    public String[] findPermissionsByIds(short[] ids) {
        try {
            if (this.initialized) {
                return this.helper.findPermissions(ids);
            }
        } catch (Throwable th) {
            int first = 0x890de07a ^ SeededRandom.nextRandomValue();
            if ((guardOne + guardTwo) * guardTwo % guardModulus != 0) {
                guardTwo = constantEight();
                guardThree = constantEight();
            }
            TmxLogger.e(logTag, StringDecoder.decodeOneKeyInterned("", (char) first, (char) (0xbf8ea5f6 ^ ValueMaskOne.getSeed())), th);
        }
        return null;
    }

    /**
     * Passes urls to the helper and returns its answer. The result stays null for null urls, when
     * not initialized, or when the helper throws; an interrupt raised during the call becomes
     * InterruptedException.
     */
    public String[] checkPackageUrls(String[] urls) throws InterruptedException {
        String[] result = null;
        try {
            if (this.initialized && urls != null) {
                // always throws; the check runs in the handler
                try {
                    while (true) {
                        int[] ints = new int[-1];
                    }
                } catch (Exception e) {
                    guardTwo = constantEight();
                    result = this.helper.checkPackageURLs(urls);
                }
            }
        } catch (Throwable th) {
            TmxLogger.e(logTag, StringDecoder.decodeOneKeyInterned("", (char) (0xffd5a36d ^ SplitMixRandom.nextInt()), (char) (0xb5b7f072 ^ ValueMaskThree.getWarmedSeed())), th);
        }
        if (Thread.interrupted()) {
            TmxLogger.i(logTag, StringDecoder.decodeOneKeyInterned("", (char) (0x890de0f2 ^ SeededRandom.nextRandomValue()), (char) (0x890de09f ^ SeededRandom.nextRandomValue())));
            throw new InterruptedException();
        }
        return result;
    }

    /**
     * Starts a helper package scan. Paths are collected on the first scan after setup, and on any
     * scan whose flags have bit 16 set; otherwise null is passed. For example, with
     * helperInitialized true, flags 0x10 passes the (possibly cached) list and flags 0 passes
     * null. Any Throwable, including one from path collection, is logged and swallowed.
     */
    public void findPackages(Context context, int flags, int scanType, boolean android6x) throws InterruptedException {
        try {
            if (this.initialized) {
                String[] paths = (!this.helperInitialized || (16 & flags) != 0) ? collectPackagePaths(context, android6x) : null;
                // Runs after paths are collected and before the first helper.findPackages, so the
                // helper's package manager is ready on first use; it runs once per initialize and
                // release cycle.
                if (!this.helperInitialized) {
                    this.helper.initPackageManager();
                    this.helperInitialized = true;
                }
                int eight = constantEight();
                if ((guardOne + eight) * eight % guardModulus != 0) {
                    guardTwo = 99;
                    guardThree = constantEight();
                }
                this.helper.findPackages(paths, scanType, flags);
            }
        } catch (Throwable th) {
            TmxLogger.e(logTag, StringDecoder.decodeOneKeyInterned("", (char) (0x890de0f2 ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f072 ^ ValueMaskThree.getWarmedSeed())), th);
        }
        if (Thread.interrupted()) {
            TmxLogger.i(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f0e4 ^ ValueMaskThree.getWarmedSeed()), (char) (0xffd5a3df ^ SplitMixRandom.nextInt()), (char) (0xb5b7f077 ^ ValueMaskThree.getWarmedSeed())));
            throw new InterruptedException();
        }
    }

    /**
     * Returns the helper's code for type, or 0 when not initialized or when the helper throws, so
     * 0 also covers failure.
     */
    public long getTamperCode(int type) {
        long result;
        try {
            if (!this.initialized) {
                return 0L;
            }
            result = this.helper.getTamperCode(type);
        } catch (Throwable th) {
            TmxLogger.e(logTag, StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea553 ^ ValueMaskOne.getSeed()), (char) (0x890de0bf ^ SeededRandom.nextRandomValue()), (char) (0x890de09e ^ SeededRandom.nextRandomValue())), th);
            return 0L;
        }
        int sum = constantEight() + guardOne;
        if (constantEight() * sum % guardModulus != guardThree) {
            guardTwo = constantEight();
            guardThree = 0;
        }
        return result;
    }

    /**
     * Builds the list of package source paths handed to the helper. A cache younger than 60
     * seconds is returned as is; TimeUnit.convert truncates, so an age of 59.9 s counts as 59 and
     * still hits the cache.
     */
    private String[] collectPackagePaths(Context context, boolean android6x) throws Throwable {
        if (this.cachedPackagePaths != null && TimeUnit.SECONDS.convert(System.nanoTime() - this.lastScanNanos, TimeUnit.NANOSECONDS) < 60) {
            return this.cachedPackagePaths;
        }
        TmxLogger.NoOpLogger.d(logTag, StringDecoder.decodeOneKeyInterned("", (char) (0xb5b7f0ed ^ ValueMaskThree.getWarmedSeed()), (char) (0x890de09a ^ SeededRandom.nextRandomValue())));
        // The timestamp is updated before the scan. If the scan then throws, an older non-null
        // cache is still served for the next 60 seconds.
        this.lastScanNanos = System.nanoTime();
        StringDecoder.decodeOneKeyInterned("", (char) (0x890de0b9 ^ SeededRandom.nextRandomValue()), (char) (0xffd5a338 ^ SplitMixRandom.nextInt()));
        StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f01a ^ ValueMaskThree.getWarmedSeed()), (char) (0xffd5a33b ^ SplitMixRandom.nextInt()), (char) (0x890de09e ^ SeededRandom.nextRandomValue()));
        List<String> packages = new ArrayList<>();
        // Installed applications are listed only when android6x is set; otherwise the list holds
        // just the two fixed entries appended at the end.
        if (android6x) {
            Class<?> clzContext = Class.forName(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de0e0 ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f000 ^ ValueMaskThree.getWarmedSeed()), (char) (0x890de09d ^ SeededRandom.nextRandomValue())));
            Method methodGetPackageManager = clzContext.getMethod(StringDecoder.decodeOneKeyInterned("", (char) (0x890de05a ^ SeededRandom.nextRandomValue()), (char) (0xffd5a330 ^ SplitMixRandom.nextInt())), new Class[0]);
            try {
                PackageManager packageManager = (PackageManager) methodGetPackageManager.invoke(context, new Object[0]);
                if (packageManager != null) {
                    try {
                        // Skips apps whose sourceDir starts with either of the two decoded
                        // prefixes and keeps the rest in install-list order.
                        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0)) {
                            if (!applicationInfo.sourceDir.startsWith(StringDecoder.decodeTwoKeyInterned("", (char) (0xb5b7f008 ^ ValueMaskThree.getWarmedSeed()), (char) (0xb5b7f0b8 ^ ValueMaskThree.getWarmedSeed()), (char) (0x890de09a ^ SeededRandom.nextRandomValue())))
                                    && !applicationInfo.sourceDir.startsWith(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de076 ^ SeededRandom.nextRandomValue()), (char) (0xffd5a3b0 ^ SplitMixRandom.nextInt()), (char) (0xffd5a336 ^ SplitMixRandom.nextInt())))) {
                                packages.add(applicationInfo.sourceDir);
                            }
                        }
                    } catch (SecurityException e) {
                        TmxLogger.NoOpLogger.d(logTag, StringDecoder.decodeOneKeyInterned("", (char) (0xbf8ea599 ^ ValueMaskOne.getSeed()), (char) (0xffd5a337 ^ SplitMixRandom.nextInt())), e.toString());
                        SecurityErrorLog.reportError(e);
                    } catch (Exception e2) {
                        TmxLogger.i(logTag, e2.toString());
                    }
                }
            } catch (InvocationTargetException e3) {
                throw e3.getCause();
            }
        }
        // These two entries are appended on every rebuild, so a fresh list always has at least two
        // elements.
        packages.add(StringDecoder.decodeTwoKeyInterned("", (char) (0x890de0ba ^ SeededRandom.nextRandomValue()), (char) (0xb5b7f098 ^ ValueMaskThree.getWarmedSeed()), (char) (0xb5b7f077 ^ ValueMaskThree.getWarmedSeed())));
        packages.add(StringDecoder.decodeTwoKeyInterned("", (char) (0xbf8ea51f ^ ValueMaskOne.getSeed()), (char) (0xb5b7f0ba ^ ValueMaskThree.getWarmedSeed()), (char) (0xffd5a332 ^ SplitMixRandom.nextInt())));
        TmxLogger.NoOpLogger.d(logTag, StringDecoder.decodeOneKeyInterned("", (char) (0xbf8ea56e ^ ValueMaskOne.getSeed()), (char) (0xbf8ea5fa ^ ValueMaskOne.getSeed())) + packages.size());
        // The cached array itself is returned, here and on cache hits, so a caller that changes it
        // changes later results too.
        this.cachedPackagePaths = packages.toArray(new String[0]);
        if ((guardOne + guardTwo) * guardTwo % guardModulus != guardThree) {
            guardTwo = constantEight();
            guardThree = constantEight();
        }
        return this.cachedPackagePaths;
    }
}
