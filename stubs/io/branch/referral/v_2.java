/*
 * Stand-in for io.branch.referral.v_2, an obfuscated enum of the app's build (the Branch SDK's
 * request paths) that no published jar holds. Paths are added as callers need them.
 */
package io.branch.referral;

public enum v_2 {
    QRCode("v1/qr-code");

    private final String path;

    v_2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
