package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Outcomes of the app clone check (the app running from a second, cloned install).
 */
public final class CloneCheck {
    public static final String NULL_JSON = "{}";
    public static final String ERROR_JSON = "{\"error\":true}";

    private CloneCheck() {
    }

    public enum CloneStatus {
        NOT_CLONED(0, false),
        INCONSISTENT_PATH(1, true),
        MULTIPLE_PID(2, true),
        COULD_NOT_CHECK(3, false);

        public final int code;
        /** Whether the status points to a clone. */
        public final boolean flagged;

        CloneStatus(int code, boolean flagged) {
            this.code = code;
            this.flagged = flagged;
        }
    }
}
