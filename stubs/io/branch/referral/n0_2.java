/*
 * Stand-in for io.branch.referral.n0_2, an obfuscated class of the app's build (the Branch SDK's
 * device id) that no published jar holds: the id (a) and whether it is the device's own (b).
 */
package io.branch.referral;

public final class n0_2 {
    public String a;
    public boolean b;
}
