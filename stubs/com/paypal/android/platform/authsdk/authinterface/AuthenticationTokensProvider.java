// Stand-in for the PayPal auth SDK's AuthenticationTokensProvider
// (com.paypal.android.platform.authsdk.authinterface): the tokens of an authenticated buyer. The
// SDK is not served by any registry.
package com.paypal.android.platform.authsdk.authinterface;

import java.util.Map;

public interface AuthenticationTokensProvider {
    String getIdToken();

    String getAccessToken();

    Map<String, String> getAuthHeaders();

    Map<String, String> getResultServiceMetadata();
}
