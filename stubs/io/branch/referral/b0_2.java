/*
 * Stand-in for io.branch.referral.b0_2, an obfuscated enum of the app's build (the Branch SDK's
 * request-queue locks) that no published jar holds: what a queued request may be waiting for.
 */
package io.branch.referral;

public enum b0_2 {
    USER_AGENT_STRING_LOCK
}
