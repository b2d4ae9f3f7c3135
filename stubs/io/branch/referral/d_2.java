// Stand-in for io.branch.referral.d_2, an obfuscated interface of the app's build (a Branch SDK
// callback) that no published jar holds. Members are added as callers need them.
package io.branch.referral;

public interface d_2 {
}
