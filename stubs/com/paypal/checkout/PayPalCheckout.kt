// Stand-in for the PayPal Checkout SDK's entry point (com.paypal.checkout.PayPalCheckout): keeps the
// config and the merchant's callbacks, and runs a checkout (CheckoutSession) for the order that
// CreateOrder names. As a payment service it leaves things unpaid unless the buyer
// (paypalserver.Buyer) approves. The SDK is not served by any registry.
package com.paypal.checkout

import android.os.Handler
import android.os.Looper
import com.paypal.android.platform.authsdk.AuthClient
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError

object PayPalCheckout {
    private var config: CheckoutConfig? = null
    private var onApprove: OnApprove? = null
    private var onCancel: OnCancel? = null
    private var onError: OnError? = null

    /** The checkout running or last run. */
    @JvmStatic
    var session: CheckoutSession? = null
        private set

    @JvmStatic
    fun setConfig(checkoutConfig: CheckoutConfig) {
        config = checkoutConfig
    }

    @JvmStatic
    fun registerCallbacks(onApprove: OnApprove? = null, onCancel: OnCancel? = null, onError: OnError? = null) {
        this.onApprove = onApprove
        this.onCancel = onCancel
        this.onError = onError
    }

    /** Starts the checkout on the main thread, after the caller's own work; the outcome goes to the callbacks. */
    @JvmStatic
    fun startCheckout(createOrder: CreateOrder) {
        val config = config
        val onApprove = onApprove
        val onCancel = onCancel
        val onError = onError
        Handler(Looper.getMainLooper()).post {
            if (config == null) {
                onError?.onError(ErrorInfo("setConfig must be called before startCheckout", null))
                return@post
            }
            val actions = CreateOrderActions()
            createOrder.create(actions)
            if (actions.orderId == null && actions.billingAgreementId == null) {
                onError?.onError(ErrorInfo("CreateOrder set no order id or billing agreement token", null))
                return@post
            }
            session = CheckoutSession(config, actions.orderId, actions.billingAgreementId, onApprove, onCancel, onError)
                .also { it.start() }
        }
    }

    /** Forgets the buyer's PayPal session on this device. */
    @JvmStatic
    fun logoutUser() {
        AuthClient.rememberedAccount = null
    }
}
