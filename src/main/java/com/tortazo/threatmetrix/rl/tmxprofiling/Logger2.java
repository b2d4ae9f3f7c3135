package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * The log of the profiling and authentication modules. Every call goes to Android's log when its
 * tag is loggable at the call's level; a detail argument is appended to the message, or logged as
 * the cause when it is a Throwable. Log, Sink and logger are the same log under the names the callers use.
 */
public final class Logger2 {
    private static final int MAX_TAG_LENGTH = 23;

    public static final Channel logger = new Channel();

    private Logger2() {
    }

    public static String tagFor(Class<?> owner) {
        String tag = "TMX" + owner.getSimpleName();
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static String tagOf(Class<?> owner) {
        return tagFor(owner);
    }

    public static String tag(Class<?> owner) {
        return tagFor(owner);
    }

    public static String getTagFor(Class<?> owner) {
        return tagFor(owner);
    }

    public static boolean isDebugEnabled() {
        return android.util.Log.isLoggable("TMX", android.util.Log.DEBUG);
    }

    static void write(int level, String tag, String message, Object detail) {
        if (!android.util.Log.isLoggable(tag, level)) {
            return;
        }
        Throwable cause = detail instanceof Throwable ? (Throwable) detail : null;
        String text = detail == null || cause != null ? message : message + " " + detail;
        android.util.Log.println(level, tag, cause == null ? text : text + '\n' + android.util.Log.getStackTraceString(cause));
    }

    public static void trace(String tag, String message) {
        write(android.util.Log.VERBOSE, tag, message, null);
    }

    public static void error(String tag, String message, Object detail) {
        write(android.util.Log.ERROR, tag, message, detail);
    }

    public static void error(String tag, String message) {
        write(android.util.Log.ERROR, tag, message, null);
    }

    public static void info(String tag, String message) {
        write(android.util.Log.INFO, tag, message, null);
    }

    public static void info(String tag, String message, Object detail) {
        write(android.util.Log.INFO, tag, message, detail);
    }

    public static void warn(String tag, String message, Object detail) {
        write(android.util.Log.WARN, tag, message, detail);
    }

    public static void w(String tag, String message, Object detail) {
        write(android.util.Log.WARN, tag, message, detail);
    }

    public static void log(String tag, String message) {
        write(android.util.Log.DEBUG, tag, message, null);
    }

    /** The message with each "{}" replaced by the next argument. */
    public static void logArgs(String tag, String message, Object... args) {
        StringBuilder text = new StringBuilder(message);
        for (Object arg : args) {
            int at = text.indexOf("{}");
            if (at < 0) {
                text.append(' ').append(arg);
            } else {
                text.replace(at, at + 2, String.valueOf(arg));
            }
        }
        write(android.util.Log.WARN, tag, text.toString(), null);
    }

    public static final class Internal {
        private Internal() {
        }

        public static void log(String tag, String message) {
            write(android.util.Log.VERBOSE, tag, message, null);
        }
    }

    public static final class Log {
        private Log() {
        }

        public static void d(String tag, String message) {
            write(android.util.Log.DEBUG, tag, message, null);
        }

        public static void debug(String tag, String message) {
            write(android.util.Log.DEBUG, tag, message, null);
        }

        public static void i(String tag, String message) {
            write(android.util.Log.INFO, tag, message, null);
        }

        public static void warn(String tag, String message) {
            write(android.util.Log.WARN, tag, message, null);
        }

        public static void warn(String tag, String message, Object detail) {
            write(android.util.Log.WARN, tag, message, detail);
        }

        public static void warnDetail(String tag, String message, Object detail) {
            write(android.util.Log.WARN, tag, message, detail);
        }

        public static void error(String tag, String message) {
            write(android.util.Log.ERROR, tag, message, null);
        }

        public static void e(String tag, String message, Object detail) {
            write(android.util.Log.ERROR, tag, message, detail);
        }

        public static void errorDetail(String tag, String message, Object detail) {
            write(android.util.Log.ERROR, tag, message, detail);
        }

        public static void errorThrowable(String tag, String message, Throwable error) {
            write(android.util.Log.ERROR, tag, message, error);
        }
    }

    public static final class Sink {
        private Sink() {
        }

        public static void debug(String tag, String message) {
            write(android.util.Log.DEBUG, tag, message, null);
        }

        public static void info(String tag, String message) {
            write(android.util.Log.INFO, tag, message, null);
        }

        public static void warn(String tag, String message, Object detail) {
            write(android.util.Log.WARN, tag, message, detail);
        }

        public static void error(String tag, String message, Object detail) {
            write(android.util.Log.ERROR, tag, message, detail);
        }
    }

    public static final class Channel {
        private Channel() {
        }

        public void info(String tag, String message) {
            write(android.util.Log.INFO, tag, message, null);
        }

        public void warn(String tag, String message, Object detail) {
            write(android.util.Log.WARN, tag, message, detail);
        }

        public void debug(String tag, String message) {
            write(android.util.Log.DEBUG, tag, message, null);
        }

        public void error(String tag, String message, Object detail) {
            write(android.util.Log.ERROR, tag, message, detail);
        }
    }
}
