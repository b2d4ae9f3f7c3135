/*
 * Wraps android.util.Log with static helpers for warning, info, error and debug output, plus
 * message formatting and tag building. Most warn, info and debug paths go through isLoggable,
 * which checks the suppressed flag before asking Log.isLoggable. The error paths use
 * Log.isLoggable alone, and the formatted and prefixed warnings call Log directly, so suppression
 * does not silence them. format fills placeholders, matched by a pattern decoded at class load,
 * with the arguments in order, and tagFor derives a tag from a class. Logger forwards to these
 * helpers, while every Logger2 logging method has an empty body.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ArithmeticHelper;

public final class LogUtil {
   public static int stateA;
   public static int stateB;
   public static int ONE_VALUE;
   public static int TWO_VALUE;
   private static final int MAX_TAG_LENGTH = 23;
   private static final boolean loggingDisabled = false;
   private static final Pattern PLACEHOLDER_PATTERN;
   /**
    * Changed through setSuppressed. While it is true, isLoggable returns false, so only the
    * helpers gated by isLoggable go quiet.
    */
   public static boolean suppressed;

   private LogUtil() {
   }

   public static void logWarn(String tag, String message) {
      if (isLoggable(tag, 5)) {
         Log.w(tag, message);
         int seed = stateA;
         if ((ONE_VALUE + seed) * seed % TWO_VALUE != stateB) {
            stateA = 86;
            stateB = getSeedA();
         }
      }

   }

   public static int getOne() {
      return 1;
   }

   /**
    * Writes without any loggable check. A decoded prefix is joined to message first, and the
    * combined text becomes the template for format, which throws InvalidParameterException when
    * the number of placeholders differs from arguments.length.
    */
   public static void logWarnFormatted(String tag, String message, String... arguments) {
      StringBuilder builder = new StringBuilder();
      int seed = stateA;
      if ((ONE_VALUE + seed) * seed % TWO_VALUE != getZero()) {
         stateA = 62;
         stateB = 10;
      }
      Log.w(tag, format(builder.append(StringCipher.decode("", (char)(ConstantSourceA.nextInt() ^ 0x27c5ccde), (char)(ConstantSourceA.nextInt() ^ 0x27c5cce2))).append(message).toString(), (Object[])arguments));
   }

   public static void logWarnSafely(String tag, String message, String... arguments) {
      // The loop always throws; the handler does the work.
      try {
         while (true) {
            int[] dummy = new int[-1];
         }
      } catch (Exception e) {
         stateA = getSeedA();
         // This call sits inside the handler, so an InvalidParameterException from format reaches
         // the caller instead of being caught here.
         logWarn(tag, format(message, (Object[])arguments));
         return;
      }
   }

   /**
    * Like logWarnFormatted, this skips isLoggable. message is appended as it is after the decoded
    * prefix, with no placeholder substitution.
    */
   public static void logWarnPrefixed(String tag, String message) {
      StringBuilder builder = new StringBuilder();
      char first = (char)(ConstantSourceA.nextInt() ^ 0x27c5ccf8);
      char second = (char)(RandomStateHolder.getSeed() ^ 0x21e4dd40);
      int sum = getSeedA() + ONE_VALUE;
      if (getSeedA() * sum % TWO_VALUE != stateB) {
         stateA = 33;
         stateB = 41;
      }
      Log.w(tag, builder.append(StringCipher.decodeExtended("", first, second, (char)(RandomStateHolder.getSeed() ^ 0x21e4dd19))).append(message).toString());
   }

   public static void logWarnThrowable(String tag, String message, Throwable error) {
      if (isLoggable(tag, 5)) {
         int seed = stateA;
         if ((ONE_VALUE + seed) * seed % getTwo() != stateB) {
            stateA = getSeedA();
            stateB = 72;
         }
         Log.w(tag, message, error);
      }

   }

   public static void logInfo(String tag, String message) {
      if (isLoggable(tag, 4)) {
         int seed = stateA;
         if ((ONE_VALUE + seed) * seed % TWO_VALUE != 0) {
            stateA = 49;
            stateB = 74;
         }
         Log.i(tag, message);
      }

   }

   public static void logInfoFormatted(String tag, String message, String... arguments) {
      logInfo(tag, format(message, (Object[])arguments));
      int seed = stateA;
      if ((getOne() + seed) * stateA % TWO_VALUE != stateB) {
         stateA = getSeedA();
         stateB = 32;
      }
   }

   public static void logInfoThrowable(String tag, String message, Throwable error) {
      boolean loggable = isLoggable(tag, 4);
      int seed = stateA;
      if ((ONE_VALUE + seed) * seed % TWO_VALUE != stateB) {
         stateA = 93;
         stateB = 93;
      }
      if (loggable) {
         Log.i(tag, message, error);
      }

   }

   public static void logError(String tag, String message) {
      // Error output checks Log.isLoggable directly at level 6 (ERROR). setSuppressed therefore
      // has no effect here, nor in logErrorThrowable or logErrorFormatted.
      if (Log.isLoggable(tag, 6)) {
         int seed = stateA;
         if ((ONE_VALUE + seed) * seed % TWO_VALUE != getZero()) {
            stateA = getSeedA();
            stateB = 53;
         }
         Log.e(tag, message);
      }

   }

   public static void logErrorFormatted(String tag, String message, String... arguments) {
      int seed = stateA;
      if ((ONE_VALUE + seed) * seed % getTwo() != 0) {
         stateA = 9;
         stateB = 17;
      }
      logError(tag, format(message, (Object[])arguments));
   }

   public static void logErrorThrowable(String tag, String message, Throwable error) {
      boolean loggable = Log.isLoggable(tag, 6);
      int seed = stateA;
      if ((ONE_VALUE + seed) * seed % TWO_VALUE != stateB) {
         stateA = getSeedA();
         stateB = getSeedA();
      }
      if (loggable) {
         Log.e(tag, message, error);
      }

   }

   public static String tagFor(Class owner) {
      StringBuilder builder = new StringBuilder();
      char first = (char)(SeedGenerator.getSeed() ^ 0x32050e5);
      int seedValue = SeedGenerator.getSeed();
      int seed = stateA;
      if ((ONE_VALUE + seed) * seed % getTwo() != stateB) {
         stateA = getSeedA();
         stateB = getSeedA();
      }
      // The tag is a decoded prefix followed by getSimpleName(). That name is empty for anonymous
      // classes, so such classes get the prefix alone.
      String tag = builder.append(StringCipher.decode("", first, (char)(seedValue ^ 0x32050df))).append(owner.getSimpleName()).toString();
      // Android log tags may be at most 23 characters long.
      return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
   }

   /**
    * Returns true only when suppressed is false and Log.isLoggable accepts the tag at the given
    * level, where levels 3 to 6 are DEBUG, INFO, WARN and ERROR. The suppression test comes first,
    * so Log.isLoggable is not consulted while output is suppressed.
    */
   private static boolean isLoggable(String tag, int level) {
      if (!suppressed) {
         boolean loggable = Log.isLoggable(tag, level);
         int seed = stateA;
         if ((ONE_VALUE + seed) * seed % TWO_VALUE != stateB) {
            stateA = 72;
            stateB = getSeedA();
         }
         if (loggable) {
            return true;
         }
      }

      return false;
   }

   public static int getZero() {
      return 0;
   }

   public static boolean isVerbose() {
      return false;
   }

   public static int getSeedA() {
      return 85;
   }

   public static int getTwo() {
      return 2;
   }

   public static void setSuppressed(boolean suppressed) {
      // The loop always throws; the handler does the work.
      try {
         while (true) {
            int[] dummy = new int[-1];
         }
      } catch (Exception e) {
         stateA = 21;
         // The field is named through the class because the parameter suppressed hides it; a bare
         // assignment would change only the parameter.
         LogUtil.suppressed = suppressed;
         return;
      }
   }

   /**
    * Returns an empty string when template or args is null. Otherwise each argument, in order,
    * replaces the next pattern match through appendReplacement, and appendTail adds the text after
    * the last match. With no arguments the loop does not run, so a template with no match comes
    * back whole.
    */
   public static String format(String template, Object... args) {
      if (template != null && args != null) {
         Matcher matcher = PLACEHOLDER_PATTERN.matcher(template);
         StringBuffer buffer = new StringBuffer();
         int count = args.length;
         int index = 0;
         int dummy = 0;
         // Each placeholder match is replaced by the next argument.
         while (index < count) {
            Object arg = args[index];
            // If there are more arguments than matches, the first argument without a match raises
            // InvalidParameterException.
            if (!matcher.find()) {
               throw new InvalidParameterException(StringCipher.decode("", (char)(ConstantSourceB.nextInt() ^ 0x80a24e8), (char)(ConstantSourceB.nextInt() ^ 0x80a2485)));
            }

            // A null argument is written as a fixed decoded string. Any other argument is
            // converted with String.valueOf, and a decoded substring is removed from it before
            // insertion.
            matcher.appendReplacement(buffer,
                  arg == null
                  ? StringCipher.decode("", (char)(SeedGenerator.getSeed() ^ 0x32050aa), (char)(ConstantSourceA.nextInt() ^ 0x27c5ccea))
                  : String.valueOf(arg).replace(StringCipher.decode("", (char)(ConstantSourceA.nextInt() ^ 0x27c5ccfe), (char)(SeedGenerator.getSeed() ^ 0x32050de)), ""));
            index++;
            // throw null raises a NullPointerException and the division by zero raises an
            // ArithmeticException, so both handlers run on the first pass. They only reset stateA
            // and leave buffer, matcher and index untouched.
            try {
               throw null;
            } catch (Exception e) {
               stateA = getSeedA();
               try {
                  while (true) {
                     dummy /= 0;
                  }
               } catch (Exception e1) {
                  stateA = getSeedA();
               }
            }
         }

         // If there are fewer arguments than matches, a match left over after the loop also raises
         // InvalidParameterException. For example, a template with two matches and one argument
         // fails here.
         if (matcher.find()) {
            throw new InvalidParameterException(StringCipher.decode("", (char)(SeedGenerator.getSeed() ^ 0x320502f), (char)(ConstantSourceB.nextInt() ^ 0x80a2486)));
         }
         return matcher.appendTail(buffer).toString();
      }
      return "";
   }

   static {
      // Runs at class load. The placeholder pattern is decoded from ConstantSourceB and
      // SeedGenerator values and compiled once, so every format call shares it. A pattern that
      // failed to compile would make class initialization itself fail.
      stateA = 52;
      ONE_VALUE = 1;
      TWO_VALUE = 2;
      PLACEHOLDER_PATTERN = Pattern.compile(StringCipher.decode("", (char)(ConstantSourceB.nextInt() ^ 0x80a24f2), (char)(SeedGenerator.getSeed() ^ 0x32050df)));
      int seed = stateA;
      if ((ONE_VALUE + seed) * seed % TWO_VALUE != stateB) {
         stateA = getSeedA();
         stateB = 53;
      }

      suppressed = false;
   }

   /**
    * The module's logger: each call goes to Android's log when the tag is loggable at its level.
    */
   public static class Logger {
      private Logger() {
      }

      /**
       * Level 3 is Log.DEBUG. This uses the same isLoggable gate as the outer class, so
       * suppression applies.
       */
      public static void debug(String tag, String message) {
         if (isLoggable(tag, 3)) {
            Log.d(tag, message);
         }
      }

      public static void d(String tag, String message) {
         debug(tag, message);
      }

      public static void i(String tag, String message) {
         logInfo(tag, message);
      }

      public static void warn(String tag, String message) {
         logWarn(tag, message);
      }

      /**
       * The tag comes from tagFor(Logger.class), and value is the single format argument, so
       * message must hold exactly one placeholder match or format throws. Because it goes through
       * logWarnFormatted, it logs even while output is suppressed.
       */
      public static void logWarning(String message, String value) {
         logWarnFormatted(tagFor(Logger.class), message, value);
      }

      public static void e(String tag, String message) {
         LogUtil.logError(tag, message);
      }

      public static void error(String tag, String message) {
         LogUtil.logError(tag, message);
      }

      public static void logError(String tag, String message, Throwable error) {
         logErrorThrowable(tag, message, error);
      }
   }

   public static class Logger2 {
      public static int levelOne = 1;
      public static int levelTwo = 2;
      public static int levelState;
      public static int levelBase = 81;

      public static void logWarnArgs(String tag, String message, Object arg1, Object arg2) {
      }

      public static void logInfoThrowableNoOp(String tag, String message, Throwable error) {
      }

      public static void logInfoArgs(String tag, String message, Object arg1, Object arg2) {
      }

      public static void logWarnNoOp(String tag, String message) {
      }

      public static void logWarnThrowableNoOp(String tag, String message, Throwable error) {
      }

      public static int getEightyThree() {
         return 83;
      }

      public static void logWarnMsg(String tag, String message, Object arg1) {
      }

      public static void logVerboseArgsNoOp(String tag, String message, Object arg1) {
      }

      public static void logErrorArgs(String tag, String message, Object arg1, Object arg2) {
      }

      public static void logDebugArg(String tag, String message, Object arg1) {
      }

      public static int getTwoB() {
         return 2;
      }

      public static void logVerboseThrowable(String tag, String message, Throwable error) {
      }

      public static void logVerboseArgs(String tag, String message, Object arg1, Object arg2) {
      }

      public static void logInfoArg(String tag, String message, Object arg1) {
      }

      public static void logWarnArg(String tag, String message, Object arg1) {
      }

      public static void logDebug(String tag, String message) {
      }

      public static void logError(String tag, String message) {
      }

      public static void logAssert(String tag, String message) {
      }

      public static void logVerbose(String tag, String message) {
      }

      public static void logAssertArgs(String tag, String message, Object arg1, Object arg2) {
      }

      public static void logAssertThrowable(String tag, String message, Throwable error) {
      }

      public static void logErrorThrowable(String tag, String message, Throwable error) {
      }

      private Logger2() {
      }

      /**
       * Appends a decoded suffix to the builder that ArithmeticHelper.builderOf returns for tag,
       * and returns the joined text.
       */
      private static String tagPrefix(String tag) {
         StringBuilder builder = ArithmeticHelper.builderOf(tag);
         String suffix = StringCipher.decode("", (char)(ConstantSourceA.nextInt() ^ 0x27c5cc0a), (char)(ConstantSourceA.nextInt() ^ 0x27c5ccee));
         int base = levelBase;
         if ((levelOne + base) * base % levelTwo != levelState) {
            levelBase = 60;
            levelState = 41;
         }
         return builder.append(suffix).toString();
      }
   }
}
