package com.landalio.runtime;

import android.content.Context;

/**
 * Checks the context a collector part is made for.
 */
public final class ContextValidator {

    private ContextValidator() {
    }

    public static void validate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("A context is needed");
        }
    }
}
