// Stand-in for io.branch.referral.c_2, an obfuscated interface of the app's build (a Branch SDK
// share listener) that no published jar holds: told the link made for sharing, or the error.
package io.branch.referral;

import linking.LinkError;

public interface c_2 {
    void l(LinkError error, String url);
}
