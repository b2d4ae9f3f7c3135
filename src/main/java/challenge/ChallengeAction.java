/*
 * Enumerates five actions a challenge step can take; each constant's ordinal follows declaration
 * order.
 */
package challenge;

public enum ChallengeAction {
    VERIFY,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND;
}
