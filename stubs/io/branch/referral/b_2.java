// Stand-in for io.branch.referral.b_2, an obfuscated interface of the app's build (a Branch SDK
// callback) that no published jar holds: told the short link made, or the error making it.
package io.branch.referral;

import linking.LinkError;

public interface b_2 {
    void f(LinkError error, String url);
}
