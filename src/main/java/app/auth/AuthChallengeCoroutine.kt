/*
 * Extends the challenge channel with a suspending step: it builds a challenge from a flow request,
 * hands it to the channel's handler and feeds the handler's result back into the channel. The
 * login state of the request's own context picks the challenge type. The flow name comes from the
 * separately passed context.
 */
package app.auth

import authflow.AuthChallengeChannel

import com.paypal.android.platform.authsdk.authcommon.Challenge
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState

suspend fun AuthChallengeChannel.runAuthChallenge(
    authFlowRequest: AuthFlowRequest,
    authContext: AuthenticationContext,
    authId: String,
) {
    // The cast throws ClassCastException if the channel holds a handler of any other type.
    val challengeHandler = this.challengeHandler as ChallengeHandler
    val flowName = authContext.getFlowName()
    val challenge = if (
        authFlowRequest.authContext.getAuthState() == AuthenticationState.LoggedIn
    ) {
        Challenge.SplitLogin(
            authFlowRequest.requestId,
            authId,
            flowName,
        )
    } else {
        Challenge.PartnerAuthLLS(
            authFlowRequest.requestId,
            authId,
            flowName,
        )
    }
    val result: ChallengeResult = challengeHandler.handleChallenge(challenge)
    this@runAuthChallenge.runChallenge(result)
}
