/*
 * Stand-in for io.branch.referral.s_2, an obfuscated enum of the app's build (the Branch SDK's
 * JSON keys) that no published jar holds. Keys are added as callers need them.
 */
package io.branch.referral;

public enum s_2 {
    BranchKey("branch_key"),
    CreationTimestamp("creation_timestamp"),
    QRCodeResponseString("QRCodeString"),
    QRCodeSettings("qr_code_settings"),
    UserAgent("user_agent");

    private final String key;

    s_2(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
