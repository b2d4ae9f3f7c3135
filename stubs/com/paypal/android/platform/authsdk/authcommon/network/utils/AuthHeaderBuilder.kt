// Stand-in for the PayPal auth SDK's AuthHeaderBuilder
// (com.paypal.android.platform.authsdk.authcommon.network.utils): the headers of an auth API call.
// The SDK is not served by any registry.
package com.paypal.android.platform.authsdk.authcommon.network.utils

import android.util.Base64
import com.paypal.android.platform.authsdk.authcommon.ClientConfig

class AuthHeaderBuilder(private val clientConfig: ClientConfig) {
    /** JSON in and out, authorized as the merchant's client. */
    fun buildHeaderMap(): MutableMap<String, String> = linkedMapOf(
        "Content-Type" to "application/json",
        "Accept" to "application/json",
        "Authorization" to "Basic " + Base64.encodeToString("${clientConfig.clientId}:".toByteArray(), Base64.NO_WRAP),
    )
}
