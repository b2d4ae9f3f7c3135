// Stand-in for the device-profiling SDK's core strong-authentication types (TMXStrongAuth), not served by any registry.
package com.tortazo.threatmetrix.rl;

import android.content.Intent;

/**
 * Strong authentication of the authentication module: the user's confirmation of the device
 * credential, and the keys registered and used for it.
 */
public final class TMXStrongAuth {

    private TMXStrongAuth() {
    }

    /** What a signature vouches for: the device only, or the user confirming on it. */
    public enum AuthMethod {
        TMX_DEVICE_PRESENCE("device_presence"),
        TMX_USER_PRESENCE("user_presence");

        public final String methodName;

        AuthMethod(String methodName) {
            this.methodName = methodName;
        }
    }

    /** Outcome of asking the user to confirm the device credential. */
    public enum AuthenticationStatus {
        TMX_STRONG_AUTH_OK,
        TMX_STRONG_AUTH_CANCELLED,
        TMX_STRONG_AUTH_FAILED,
        TMX_STRONG_AUTH_NOT_POSSIBLE
    }

    public enum AuthResult {
        REGISTERED,
        ALREADY_REGISTERED,
        REGISTRATION_CANCELLED,
        REGISTRATION_FAILED,
        DEREGISTERED,
        DEREGISTRATION_FAILED,
        STEPUP_COMPLETE,
        STEPUP_CANCELLED,
        STEPUP_FAILED,
        CONTEXT_NOT_FOUND,
        MISSING_PARAMETER,
        MISSING_FUNCTION,
        NOT_SUPPORTED
    }

    /**
     * Starts the confirmation screen for the app and answers with its activity result
     * (Activity.RESULT_OK, RESULT_CANCELED, ...).
     */
    public interface StrongAuthCallback {
        int callIntent(Intent intent);
    }

    /** A result and the data that goes with it (hex encoded certificate or signature), or null. */
    public static final class AuthParamResult {
        private final AuthResult result;
        private final String data;

        AuthParamResult(AuthResult result, String data) {
            this.result = result;
            this.data = data;
        }

        public AuthResult getResult() {
            return result;
        }

        public String getData() {
            return data;
        }
    }

    public static AuthParamResult generateAuthParamResult(AuthResult result, String data) {
        return new AuthParamResult(result, data);
    }
}
