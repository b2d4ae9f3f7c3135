// Stand-in for the PayPal auth SDK's result models (com.paypal.android.platform.authsdk.authcommon
// .model: AuthenticationError, ResultStatus). The SDK is not served by any registry.
package com.paypal.android.platform.authsdk.authcommon.model

/** Why an auth step failed: error is the code, errorMsg the text. */
sealed class AuthenticationError(val errorMsg: String, val error: String, val cause: Throwable?) {
    class Network(errorMsg: String, error: String, cause: Throwable? = null) : AuthenticationError(errorMsg, error, cause)

    /** The buyer closed the login. */
    class Cancelled : AuthenticationError("Login cancelled", "USER_CANCELLED", null)
}

/** The outcome of an auth call, with the server's correlation id when there is one. */
sealed class ResultStatus<out T>(val correlationId: String?) {
    class Success<T>(val data: T, correlationId: String?) : ResultStatus<T>(correlationId)

    class Error(val error: AuthenticationError, correlationId: String?) : ResultStatus<Nothing>(correlationId)

    companion object {
        fun <T> withSuccess(data: T, correlationId: String? = null): ResultStatus<T> = Success(data, correlationId)

        fun withException(error: AuthenticationError, correlationId: String? = null): ResultStatus<Nothing> =
            Error(error, correlationId)
    }
}
