package com.tortazo.threatmetrix.rl.tmxauth;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

import java.util.List;

/**
 * Collects the module's results for the core.
 */
public final class AuthParamResultHolder {

    private AuthParamResultHolder() {
    }

    /** Adds the result to the list; a missing result (null) is left out. */
    public static void add(List<TMXStrongAuth.AuthParamResult> results, TMXStrongAuth.AuthParamResult result) {
        if (result != null) {
            results.add(result);
        }
    }
}
