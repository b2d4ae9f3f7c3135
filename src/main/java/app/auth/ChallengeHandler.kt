package app.auth

import com.paypal.android.platform.authsdk.authcommon.Challenge
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult

/**
 * Shows the buyer a challenge and suspends until the buyer has met it, or given up.
 */
interface ChallengeHandler {
    suspend fun handleChallenge(challenge: Challenge): ChallengeResult
}
