// Stand-in for the PayPal Checkout SDK's OnCancel (com.paypal.checkout.cancel). The SDK is not
// served by any registry.
package com.paypal.checkout.cancel

/** Told when the buyer leaves the checkout without paying. */
fun interface OnCancel {
    fun onCancel()

    companion object {
        @JvmStatic
        operator fun invoke(block: () -> Unit): OnCancel = object : OnCancel {
            override fun onCancel() = block()
        }
    }
}
