// Stand-in for the PayPal auth SDK's interface (com.paypal.android.platform.authsdk.authinterface:
// Authentication, AuthenticationContext, AuthenticationState). The SDK is not served by any
// registry.
package com.paypal.android.platform.authsdk.authinterface

import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError

/** Whether the buyer has a remembered PayPal session on this device. */
enum class AuthenticationState {
    LoggedIn,
    LoggedOut,
}

/** What an auth flow is for, and the buyer's state when it starts. */
interface AuthenticationContext {
    fun getFlowName(): String

    fun getAuthState(): AuthenticationState
}

/** Authenticates the buyer and tells the listener. */
interface Authentication {
    fun authenticate(authContext: AuthenticationContext, listener: Listener)

    interface Listener {
        fun onSuccess(tokens: AuthenticationTokensProvider)

        fun onFailure(error: AuthenticationError)
    }
}
