// Stand-in for the PayPal auth SDK's token-to-code result (com.paypal.android.platform
// .thirdpartytokentocode.domain: TokenToCodeData and its metadata). The SDK is not served by any
// registry.
package com.paypal.android.platform.thirdpartytokentocode.domain

class TokenToCodeMetadata(val correlationId: String? = null)

/** The authorization code the server gave for the buyer's access token. */
class TokenToCodeData(val authCode: String? = null, val metadata: TokenToCodeMetadata? = null)
