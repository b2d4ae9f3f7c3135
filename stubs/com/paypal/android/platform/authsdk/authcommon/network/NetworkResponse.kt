// Stand-in for the PayPal auth SDK's network response (com.paypal.android.platform.authsdk
// .authcommon.network): an HTTP answer with its parsed body or its error body. The SDK is not
// served by any registry.
package com.paypal.android.platform.authsdk.authcommon.network

class RawResponse(val code: Int) {
    val isSuccessful: Boolean
        get() = code in 200..299
}

class ErrorBody(private val bytes: ByteArray) {
    fun string(): String = String(bytes, Charsets.UTF_8)
}

class NetworkResponse<T>(val raw: RawResponse, val body: T?, val errorBody: ErrorBody?)
