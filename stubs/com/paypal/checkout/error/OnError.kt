// Stand-in for the PayPal Checkout SDK's error types (com.paypal.checkout.error: OnError,
// ErrorInfo). The SDK is not served by any registry.
package com.paypal.checkout.error

/** Why a checkout failed. */
class ErrorInfo(val reason: String, val orderId: String?)

/** Told when the checkout fails. */
fun interface OnError {
    fun onError(errorInfo: ErrorInfo)

    companion object {
        @JvmStatic
        operator fun invoke(block: (ErrorInfo) -> Unit): OnError = object : OnError {
            override fun onError(errorInfo: ErrorInfo) = block(errorInfo)
        }
    }
}
