// Stand-in for io.branch.referral.g0_2, an obfuscated class of the app's build (the Branch SDK's
// request task) that no published jar holds: the request queue (c) it goes on with when done.
package io.branch.referral;

public class g0_2 {
    public final g_2.RequestQueue c;

    public g0_2(g_2.RequestQueue queue) {
        this.c = queue;
    }
}
