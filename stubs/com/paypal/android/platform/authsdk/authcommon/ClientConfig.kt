// Stand-in for the PayPal auth SDK's ClientConfig (com.paypal.android.platform.authsdk.authcommon):
// the merchant app as PayPal's auth servers see it. The SDK is not served by any registry.
package com.paypal.android.platform.authsdk.authcommon

class ClientConfig(
    val clientId: String,
    val redirectUri: String,
    val appInfo: Map<String, String>,
    val deviceInfo: Map<String, String>,
    val riskData: String?,
)
