// Stand-in for the PayPal auth SDK's challenge types (com.paypal.android.platform.authsdk.authcommon:
// Challenge, ChallengeResult). The SDK is not served by any registry.
package com.paypal.android.platform.authsdk.authcommon

import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider

/** What the buyer must do to authenticate in one auth flow. */
sealed class Challenge(val requestId: String, val authId: String, val flowName: String) {
    /** A remembered buyer confirms it is them (or switches account). */
    class SplitLogin(requestId: String, authId: String, flowName: String) : Challenge(requestId, authId, flowName)

    /** The buyer logs in on PayPal's partner login page. */
    class PartnerAuthLLS(requestId: String, authId: String, flowName: String) : Challenge(requestId, authId, flowName)
}

/** How a challenge ended. */
sealed class ChallengeResult {
    class Success(val tokens: AuthenticationTokensProvider) : ChallengeResult()

    class Failure(val error: AuthenticationError) : ChallengeResult()
}
