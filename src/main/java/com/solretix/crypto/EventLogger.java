/*
 * Provides one lazily created logger that forwards tag, message and level calls to LoggerBase when
 * LoggerBase.enabled is set. Before each forwarding call in log and logWithLevel,
 * LoggerSupport.init() runs first, then LoggerSupport.current() becomes LoggerBase.activeLogger
 * and LoggerBase.loggerName is set. Every method except getInstance also recomputes the shared
 * static state and counter fields from each other with bitwise and modulo 128 arithmetic. Their
 * values therefore depend on the order of earlier calls from all threads.
 */
package com.solretix.crypto;

public final class EventLogger extends LoggerBase {
    /**
     * Volatile so that a thread reading a non-null instance outside the lock sees a fully built
     * logger.
     */
    public static volatile EventLogger instance;
    // Control-flow state, updated by the methods below
    public static int state;
    /**
     * Starts at 1, while state starts at 0 by default.
     */
    public static int counter = 1;

    /**
     * Double-checked locking: the outer check skips the lock once created, and the inner check
     * stops two waiting threads from each building a logger.
     */
    public static EventLogger getInstance() {
        if (instance == null) {
            synchronized (EventLogger.class) {
                if (instance == null) {
                    EventLogger logger = new EventLogger();
                    if (instance != null) {
                        throw new RuntimeException("Use getInstance() method to get the single instance.");
                    }
                    // Logging is enabled before the instance is published, so the first caller
                    // already gets an enabled logger.
                    LoggerBase.setEnabled(true);
                    instance = logger;
                }
            }
        }
        return instance;
    }

    @Override
    public final void log(String tag, String message, String details) {
        int shifted = state + 4;
        // Because ~x equals -x - 1, this reduces to shifted - 1, that is state + 3; for state 0 it
        // gives 3, which is odd, so the else branch is taken.
        int mixed = ~shifted + (shifted << 1);
        counter = mixed % 128;
        if (mixed % 2 == 0) {
            boolean isEnabled = LoggerBase.enabled;
            int trap = 58 / 0;
            if (!isEnabled) {
                int current = state;
                counter = unnamed.ArithmeticHelper.subtractMod(current & 0x2f, ~(current | 0x2f), 1, 128);
                return;
            }
        } else if (!LoggerBase.enabled) {
            int current = state;
            counter = unnamed.ArithmeticHelper.subtractMod(current & 0x2f, ~(current | 0x2f), 1, 128);
            return;
        }
        // LoggerSupport.init() must run before LoggerSupport.current() is read.
        LoggerSupport.init();
        LoggerBase.activeLogger = LoggerSupport.current();
        LoggerBase.loggerName = "ExampleLoggerV1";
        super.log(tag, message, details);
        int shiftedAgain = state + 68;
        counter = (~shiftedAgain + (shiftedAgain << 1)) % 128;
        int current = state;
        counter = unnamed.ArithmeticHelper.subtractMod(current & 0x2f, ~(current | 0x2f), 1, 128);
    }

    @Override
    public final void logMessage(String message) {
        int current = state;
        // (a ^ b) + ((a & b) << 1) equals a + b, so mixed is state + 125; for state 0, counter
        // becomes 125 and parity 1.
        int mixed = (current ^ 0x7d) + ((current & 0x7d) << 1);
        counter = mixed % 128;
        int parity = mixed % 2;
        super.logMessage(message);
        if (parity == 0) {
            int trap = 78 / 0;
        }
    }

    @Override
    public final void reset() {
        // State feeds counter before super.reset(), and counter feeds state after it.
        counter = (state + 101) % 128;
        super.reset();
        state = (counter + 109) % 128;
    }

    @Override
    public final void logWithLevel(String code, String description, String details) {
        int current = state;
        // ((a | b) << 1) - (a ^ b) equals a + b, so mixed is (state + 49) % 128; for state 0 it is
        // 49.
        int mixed = (((current | 0x31) << 1) - (current ^ 0x31)) % 128;
        counter = mixed;
        if (LoggerBase.enabled) {
            // Same add-by-bits identity: next is mixed + 9, so for mixed 49 it is 58.
            int next = (mixed ^ 9) + ((mixed & 9) << 1);
            state = next % 128;
            if (next % 2 != 0) {
                LoggerSupport.init();
                LoggerBase.activeLogger = LoggerSupport.current();
                LoggerBase.loggerName = "ExampleLoggerV1";
                super.logWithLevel(code, description, details);
                throw null;
            }
            LoggerSupport.init();
            LoggerBase.activeLogger = LoggerSupport.current();
            LoggerBase.loggerName = "ExampleLoggerV1";
            super.logWithLevel(code, description, details);
            state = (counter + 119) % 128;
        }
        // Runs whether or not logging is enabled.
        int last = counter + 15;
        state = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final LogEntry getLogger() {
        int current = counter;
        // (a & b) + (a | b) equals a + b, so mixed is counter + 111; for counter 1 it is 112,
        // which is even, so the entry is returned.
        int mixed = (current & 0x6f) + (current | 0x6f);
        state = mixed % 128;
        if (mixed % 2 != 0) {
            super.getLogger();
            throw null;
        }
        LogEntry entry = super.getLogger();
        int value = counter;
        int low = value & 0x1f;
        // Equals value ^ 31, so the sum below is (value ^ 31) + 2 * (value & 31), which is value +
        // 31; for counter 1 state becomes 32.
        int rest = (value | 0x1f) & ~low;
        int doubled = low << 1;
        state = ((rest ^ doubled) + ((rest & doubled) << 1)) % 128;
        return entry;
    }

    public final void logEvent(LoggingEvents.LogEvent event, String details) {
        int current = counter;
        // The terms reduce to a | b and a ^ b, so state becomes (counter + 123) % 128.
        state = (((current ^ 0x7b | current & 0x7b) << 1) - (~current & 0x7b | current & ~0x7b)) % 128;
        // The numeric event code is passed as its decimal string.
        logWithLevel(String.valueOf(event.getCode()), event.getDescription(), details);
        int value = counter;
        int mixed = ((value | 0x6f) << 1) - (value ^ 0x6f);
        state = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }

    public final void logPair(String tag, String message) {
        int current = state;
        int xor = current ^ 0x21;
        int carry = (current & 0x21) << 1;
        // Adds 33 to state through xor and carry terms; for state 0 sum is 33, so parity is 1.
        int sum = (xor ^ carry) + ((carry & xor) << 1);
        counter = sum % 128;
        int parity = sum % 2;
        log(tag, message, null);
        if (parity == 0) {
            throw null;
        }
        // ~next + (next << 1) is next - 1, so counter becomes (state + 77) % 128.
        int next = state + 78;
        counter = (~next + (next << 1)) % 128;
    }
}
