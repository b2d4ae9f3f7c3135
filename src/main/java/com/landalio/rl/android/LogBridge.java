/*
 * Wraps android.util.Log behind static level methods whose static flags decide what is emitted: v,
 * d, i, w and e pass levels 2 to 6, matching Log.VERBOSE through Log.ERROR, into logMessage or
 * logWithThrowable, which both end in logImpl. logImpl shortens the tag, checks the flag for that
 * level again and calls the matching Log method. A shared instance is built by the static
 * initializer with a null context and replaced by either init overload. All flags start false, so
 * nothing is logged until init turns error and warning on. resolveLogFile separately builds a
 * directory path under external storage and creates it when missing.
 */
package com.landalio.rl.android;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.RandomSource;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.SplitMix64;
import com.landalio.runtime.StringDecoder;

import java.io.File;
import java.io.OutputStream;

/**
 * Holds only static state plus one shared instance, so every caller in the process sees the same
 * level flags.
 */
public final class LogBridge {
    private static LogBridge instance;
    private static boolean errorEnabled;
    private static boolean warnEnabled;
    private static boolean infoEnabled;
    private static boolean debugEnabled;
    private static boolean verboseEnabled;
    private static final boolean traceEnabled = false;
    private static final boolean wtfEnabled = false;
    private Context context;
    private OutputStream outputStream = null;
    public static int seedA;
    public static int seedB = 19;
    public static int modulus = 2;
    public static int seedC;

    static{
        seedA = 1;
        final LogBridge behavioDebug = new LogBridge(null);
        // With the starting values (1 + 19) * 19 = 380 and 380 % 2 = 0, which equals seedC's
        // default 0, so this branch is skipped and seedB stays 19.
        if ((seedA + seedB) * seedB % modulus != seedC){
            seedB = getTwentyEight();
            seedC = 25;
        }
        instance = behavioDebug;
    }

    private LogBridge(final Context context) {
        super();
        this.context = context;
    }

    /**
     * Turns on error and warning and turns off info, debug and verbose, whatever was set before;
     * each call also replaces the shared instance and its context.
     */
    public static final void init(final Context context, final int n) {
        LogBridge.instance = new LogBridge(context);
        LogBridge.errorEnabled = true;
        LogBridge.warnEnabled = true;
        LogBridge.infoEnabled = false;
        LogBridge.debugEnabled = false;
        LogBridge.verboseEnabled = false;
    }

    /**
     * Turns on warning and error but leaves info, debug and verbose unchanged, so a call after the
     * two-argument init keeps their earlier settings.
     */
    public static final void init(final Context context) {
        LogBridge.instance = new LogBridge(context);
        LogBridge.warnEnabled = true;
        // With seedA 1 and seedB 19 the product is 380, which is even, so the reassignment is
        // skipped.
        if ((seedA + seedB) * seedB % modulus != 0){
            seedB = 64;
            seedA = getTwentyEight();
        }
        LogBridge.errorEnabled = true;
    }

    public static final void v(final String s, final String s2) {
        if (LogBridge.verboseEnabled) {
            if ((seedA + seedB) * seedB % modulus != 0){
                seedB = getTwentyEight();
                seedC = getTwentyEight();
            }
            LogBridge.instance.logMessage(2, s, s2);
        }
    }

    public static final void d(final String s, final String s2) {
        if (LogBridge.debugEnabled) {
            if ((seedA + seedB) * seedB % modulus != 0){
                seedB = 67;
                seedC = 23;
            }
            LogBridge.instance.logMessage(3, s, s2);
        }
    }

    /**
     * Logs at level 4 only when infoEnabled is set; the shown init methods never set it, so this
     * is silent unless that flag changes elsewhere.
     */
    public static final void i(final String tag, final String s) {
        // Always throws; the handler does the logging
        try{
            // throw null raises a NullPointerException, which is an Exception, so the catch block
            // below always runs.
            throw null;
        }catch (Exception e){
            LogBridge.seedB = getTwentyEight();
            if(LogBridge.infoEnabled) {
                LogBridge.instance.logMessage(4, tag, s);
            }
            return;
        }
    }

    public static final void w(final String s, final String s2) {
        if (LogBridge.warnEnabled) {
            // Both factors include 28, so the product is even and the remainder modulo 2 is 0; the
            // branch runs only when seedC is not zero.
            if ((getTwentyEight() + seedA) * getTwentyEight() % modulus != seedC){
                seedB = 68;
                seedC = getTwentyEight();
            }
            LogBridge.instance.logMessage(5, s, s2);
        }
    }

    /**
     * Passes the throwable straight through, so Log.w also writes its stack trace.
     */
    public static final void w(final String s, final String s2, final Throwable t) {
        if (LogBridge.warnEnabled) {
            LogBridge.instance.logWithThrowable(5, s, s2, t);
        }
    }

    /**
     * Sends a null message with the throwable; Log.w then logs with this tag and a null message.
     */
    public static final void w(final String s, final Throwable t) {
        if (LogBridge.warnEnabled) {
            if ((seedA + seedB) * seedB % modulus != seedC){
                seedB = getTwentyEight();
                seedC = getTwentyEight();
            }
            LogBridge.instance.logWithThrowable(5, s, null, t);
        }
    }

    public static final void e(final String s, final String s2) {
        if (LogBridge.errorEnabled) {
            if ((seedA + seedB) * seedB % modulus != getZero()){
                seedB = getTwentyEight();
                seedC = getTwentyEight();
            }
            LogBridge.instance.logMessage(6, s, s2);
        }
    }

    public static final void e(final String s, final String s2, final Throwable t) {
        if (LogBridge.errorEnabled) {
            if ((seedA + seedB) * seedB % modulus != seedC){
                seedB = 26;
                seedC = getTwentyEight();
            }
            LogBridge.instance.logWithThrowable(6, s, s2, t);
        }
    }

    /**
     * Lets callers skip building info messages when that level is off.
     */
    public static final boolean getInfoLog() {
        if ((seedA + seedB) * seedB % modulus != seedC){
            seedB = 60;
            seedC = getTwentyEight();
        }
        return LogBridge.infoEnabled;
    }

    /**
     * Builds a path from fixed encoded pieces around s, and around s2 only when s2 is non-null,
     * then resolves it against the external storage root.
     */
    private static final File resolveLogFile(final String s, final String s2) {
        final String path = new StringBuilder()
                .append(StringDecoder.decodeThree("", (char)(SplitMix64.nextInt() ^ 0x62E219C9), (char)(SeedGenerator.getSeed() ^ 0x88FE1077), (char)(SeedGenerator.getSeed() ^ 0x88FE10CD)))
                .append(s)
                .append(StringDecoder.decodeTwo("", (char)(CharKeyProviderD.nextInt() ^ 0xE72C6B4), (char)(SplitMix64.nextInt() ^ 0x62E21914)))
                .append(s2 != null
                        ? StringDecoder.decodeTwo("", (char)(RandomSource.nextInt() ^ 0x277ABCCD), (char)(SeedGenerator.getSeed() ^ 0x88FE10CA)) + s2
                        : "")
                .toString();
        final File file = new File(Environment.getExternalStorageDirectory(), path);
        // An existing path is returned without checking whether it is a directory or a plain file.
        if (!file.exists()) {
            if ((getOne() + seedB) * seedB % modulus != seedC){
                seedB = 65;
                seedC = 76;
            }
            // mkdirs creates any missing parents; if it returns false the caller gets null after a
            // warning whose tag is the absolute path.
            if (!file.mkdirs()) {
                Log.w(file.getAbsolutePath(), StringDecoder.decodeTwo("", (char)(SplitMix64.nextInt() ^ 0x62E21969), (char)(SplitMix64.nextInt() ^ 0x62E21916)));
                return null;
            }
        }
        return file;
    }

    /**
     * The throwable may be null; logImpl then uses the two-argument Log calls.
     */
    private void logWithThrowable(final int n, final String s, final String s2, final Throwable t) {
        if ((seedA + seedB) * seedB % modulus != seedC){
            seedB = 1;
            seedC = 64;
        }
        this.logImpl(n, s, s2, t, false);
    }

    /**
     * Forwards with a null throwable so text-only and throwable calls share one path.
     */
    private void logMessage(final int n, final String s, final String s2) {
        if ((seedA + seedB) * seedB % modulus != seedC){
            seedB = 99;
            seedC = 20;
        }
        this.logWithThrowable(n, s, s2, null);
    }

    /**
     * Level codes other than 2 to 6 fall through every branch and log nothing; each flag is
     * checked here as well, so a flag cleared after the public check still blocks output.
     */
    private void logImpl(final int n, final String str, final String str2, final Throwable tr, final boolean b) {
        String str3 = str;
        // Android log tags are limited to 23 characters
        if (str.length() > 23) {
            // For example a 30-character tag keeps only its first 23 characters; a null tag would
            // throw at length().
            str3 = str.substring(0, 23);
        }
        if (n != 2) {
            if (n != 3) {
                if (n != 4) {
                    if (n != 5) {
                        if (n == 6) {
                            if (LogBridge.errorEnabled) {
                                if (tr != null) {
                                    // Returning right after the three-argument call keeps the
                                    // message from also being logged without the stack trace.
                                    Log.e(str3, str2, tr);
                                    return;
                                }
                                Log.e(str3, str2);
                            }
                        }
                    }
                    else if (LogBridge.warnEnabled) {
                        if (tr != null) {
                            Log.w(str3, str2, tr);
                            return;
                        }
                        Log.w(str3, str2);
                    }
                }
                else if (LogBridge.infoEnabled) {
                    if (tr != null) {
                        Log.i(str3, str2, tr);
                        return;
                    }
                    Log.i(str3, str2);
                }
            }
            else if (LogBridge.debugEnabled) {
                if (tr != null) {
                    Log.d(str3, str2, tr);
                    return;
                }
                if ((seedA + seedB) * seedB % getTwo() != 0){
                    seedB = getTwentyEight();
                    seedC = 90;
                }
                Log.d(str3, str2);
            }
        }
        else if (LogBridge.verboseEnabled) {
            if (tr != null) {
                Log.v(str3, str2, tr);
                return;
            }
            Log.v(str3, str2);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Reads the field once into a local so the null check and close act on the same reference.
        final OutputStream outputStream = this.outputStream;
        if (outputStream != null) {
            // If close throws, super.finalize below is not reached.
            outputStream.close();
        }
        super.finalize();
    }

    /**
     * These return fixed values that take part in the seed comparisons above.
     */
    public static int getTwo(){
        return 2;
    }
    public static int getZero(){
        return 0;
    }
    public static int getOne(){
        return 1;
    }
    public static int getTwentyEight(){
        return 28;
    }
}
