/*
 * Pairs an authentication context and listener with a random UUID string fixed per request
 * instance.
 */
package app.auth

import com.paypal.android.platform.authsdk.authinterface.Authentication
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext

import java.util.UUID

class AuthFlowRequest(
    val authContext: AuthenticationContext,
    val listener: Authentication.Listener,
) {
    val requestId: String = UUID.randomUUID().toString()
}
