package com.landalio.runtime;

/**
 * Asks whether something is valid and answers through a callback.
 */
public final class ValidationHost {

    private ValidationHost() {
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }
}
