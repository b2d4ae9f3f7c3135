package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ArithmeticHelper;

/**
 * Provides a uniform logging interface for the entire project with different levels of priorities.
 */
public final class TmxLogger {
    public static int modulus = 0x2;
    public static int counter = 0x1;
    public static int state = 0x5d;
    public static int checkValue;

    // Pattern matching the placeholders in a message
    private static final Pattern PLACEHOLDER_PATTERN =
                           Pattern.compile(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3a4), (char) (SeededRandom.nextRandomValue() ^ 0x890de092), (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f071)));

    private static final int MAX_TAG_LENGTH = 23;

    private static final boolean DEBUG_DISABLED = false;

    /**
     * Flag to enable or disable logging programmatically.
     */
    private static boolean loggingSuppressed;

    static {
        int current = state;
        if ((one() + current) * current % modulus != 0) {
            state = ninety();
            checkValue = ninety();
        }
    }

    /**
     * Prevents instantiation of this utility class.
     */
    private TmxLogger() {
    }

    /**
     * logs an error message.
     *
     * @param aTag The tag for the message
     * @param message The message
     */
    public static void e(final String aTag, final String message) {
        boolean loggable = Log.isLoggable(aTag, Log.ERROR);
        int current = state;
        if ((one() + current) * current % modulus != checkValue) {
            state = ninety();
            checkValue = 74;
        }
        if (loggable) {
            Log.e(aTag, message);
        }
    }

    /**
     * logs an info message.
     *
     * @param aTag The tag for the message
     * @param message The message
     */
    public static void i(final String aTag,
                               final String message) {
        int sum = ninety() + counter;
        if (ninety() * sum % modulus != checkValue) {
            state = 0;
            checkValue = 30;
        }
        if (isLoggable(aTag, Log.INFO)) {
            Log.i(aTag, message);
        }
    }

    public static void e(final String aTag, final String message, Throwable exception) {
        if (Log.isLoggable(aTag, Log.ERROR)) {
            Log.e(aTag, message, exception);
            int sum = ninety() + counter;
            if (ninety() * sum % modulus != zero()) {
                state = ninety();
                checkValue = ninety();
            }
        }
    }

    public static void i(final String aTag, final String message, Throwable exception) {

        if (isLoggable(aTag, Log.INFO)) {
            int current = state;
            if ((counter + current) * current % modulus != checkValue) {
                state = ninety();
                checkValue = 3;
            }
            Log.i(aTag, message, exception);
        }
    }

    public static void e(final String aTag, final String message, String... args) {
        int current = state;
        if ((one() + current) * current % modulus != 0) {
            state = ninety();
            checkValue = 75;
        }
        e(aTag, format(message, args));
    }

    public static void i(final String aTag, final String message, String... args) {
        state = 21;
        i(aTag, format(message, args));
    }

    /**
     * Replaces each placeholder in the message with the matching value.
     *
     * @param message The message with placeholders
     * @param values  The values to be placed in the placeholders
     * @return The formatted string
     * @throws InvalidParameterException if incorrect input parameters are given
     */
    public static String format(String message, Object... values) {
        if (message == null || values == null) {
            return "";
        }

        Matcher matcher = PLACEHOLDER_PATTERN.matcher(message);
        StringBuffer sb = new StringBuffer();

        //Match the pattern with the values and append in the StringBuffer
        for (Object object : values) {
            state = 36;
            if (!matcher.find()) {
                throw new InvalidParameterException(StringDecoder.decodeOneKeyInterned("", (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f081), (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f07d)));
            }
            String replacement;

            if (object != null) {
                replacement = String.valueOf(object).replace(StringDecoder.decodeOneKeyInterned("", (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f090), (char) (SplitMixRandom.nextInt() ^ 0xffd5a331)), "");
            } else {
                replacement = StringDecoder.decodeOneKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a319), (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe));
            }
            matcher.appendReplacement(sb, replacement);
        }
        // Check if matcher still has pending matches
        if (matcher.find()) {
            throw new InvalidParameterException(StringDecoder.decodeTwoKeyInterned("", (char) (SplitMixRandom.nextInt() ^ 0xffd5a3f2), (char) (RandomSeeder.getSeed() ^ 0xbf8ea525), (char) (SplitMixRandom.nextInt() ^ 0xffd5a333)));
        }
        // Format the given string
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Checks if a call to {@code Log} with a given tag and level is possible.
     * @param tag
     * @param level
     * @return {@code true} if Log is callable with the given params, {@code false} otherwise.
     */
    private static final boolean isLoggable(final String tag, final int level) {
        if (!loggingSuppressed && Log.isLoggable(tag, level)) {
            int current = state;
            if ((counter + current) * current % modulus != zero()) {
                state = 51;
                counter = 43;
            }
            return true;
        }
        return false;
    }

    /**
     * Checks if logging is known to be enabled.
     * @return {@code true} if logging is enabled, {@code false} otherwise.
     */
    public static boolean isLoggingEnabled() {
        if (!loggingSuppressed /* logging is enabled */) {
            int current = state;
            if ((counter + current) * current % modulus != checkValue) {
                state = 74;
                checkValue = ninety();
            }
            return true;
        }
        return false;
    }

    /**
     * Sets whether logging is suppressed. Note that this does not disable any settings to
     * {@code Log}. Logging will be enabled at the level specified in {@code Log}.
     * @param suppressed flag to indicate whether logging is suppressed.
     */
    public static void setLoggingSuppressed(boolean suppressed) {
        TmxLogger.loggingSuppressed = suppressed;
        state = 80;
    }

    /**
     * Determine tag for {@code aClass}.
     * @param aClass {@code Class} used to generate the tag.
     * @return the tag.
     */
    public static String tagFor(Class aClass) {
        String tag = StringDecoder.decodeOneKeyInterned("", (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f0be), (char) (ValueMaskThree.getWarmedSeed() ^ 0xb5b7f073)) + aClass.getSimpleName();
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }

    /**
     * Logger whose methods do nothing.
     */
    public static class NoOpLogger {
        public static int state = 63;
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue;

        private NoOpLogger() {
        }

        public static void d(final String aTag, final String message) {
        }

        public static void e(final String aTag, final String message) {
        }

        public static void d(final String aTag, final String message, Object arg1) {
        }

        public static void e(final String aTag, final String message, Object arg1) {
        }

        public static void d(final String aTag, final String message, Throwable exception) {
        }

        public static void e(final String aTag, final String message, Object arg1, Object arg2) {
        }

        public static void e(final String aTag, final String message, Throwable exception) {
        }

        public static int three() {
            return 0x3;
        }

        /* appends a suffix to the log message */
        private static String decorate(String message) {
            StringBuilder builder = ArithmeticHelper.builderOf(message);
            char first = (char) (RandomSeeder.getSeed() ^ 0xbf8ea58d);
            char second = (char) (SplitMixRandom.nextInt() ^ 0xffd5a3fe);
            int seed = RandomSeeder.getSeed();
            int current = state;
            if ((counter + current) * current % modulus != 0) {
                state = 89;
                checkValue = three();
            }
            return builder.append(StringDecoder.decodeTwoKeyInterned("", first, second, (char) (seed ^ 0xbf8ea5fe))).toString();
        }

    }

    public static int zero() {
        return 0x0;
    }

    public static int one() {
        return 0x1;
    }

    public static int ninety() {
        return 0x5a;
    }

}
