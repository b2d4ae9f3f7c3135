// Stand-in for the PayPal Checkout SDK's order creation types (com.paypal.checkout.createorder:
// CreateOrder, CreateOrderActions, CurrencyCode). The SDK is not served by any registry.
package com.paypal.checkout.createorder

/** Currencies a checkout can be configured with. */
enum class CurrencyCode {
    AUD, BRL, CAD, CHF, CNY, CZK, DKK, EUR, GBP, HKD, HUF, ILS, JPY, MXN, MYR, NOK, NZD, PHP, PLN,
    RUB, SEK, SGD, THB, TWD, USD,
}

/** Lets the merchant name what the buyer pays for: an order, or a billing agreement. */
class CreateOrderActions {
    var orderId: String? = null
        private set
    var billingAgreementId: String? = null
        private set

    /** The checkout pays the order with this id. */
    fun set(orderId: String) {
        this.orderId = orderId
    }

    /** The checkout approves the billing agreement with this token. */
    fun setBillingAgreementId(billingAgreementId: String) {
        this.billingAgreementId = billingAgreementId
    }
}

/** Called by startCheckout to name the order. */
fun interface CreateOrder {
    fun create(createOrderActions: CreateOrderActions)

    companion object {
        @JvmStatic
        operator fun invoke(block: (CreateOrderActions) -> Unit): CreateOrder = object : CreateOrder {
            override fun create(createOrderActions: CreateOrderActions) = block(createOrderActions)
        }
    }
}
