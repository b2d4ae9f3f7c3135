package authflow

import com.paypal.android.platform.authsdk.authcommon.ChallengeResult

/**
 * Carries one auth flow's challenge to its handler and the handler's result back to whoever opened
 * the channel.
 */
class AuthChallengeChannel(
    val challengeHandler: Any,
    private val onResult: (ChallengeResult) -> Unit,
) {
    fun runChallenge(result: ChallengeResult) {
        onResult(result)
    }
}
