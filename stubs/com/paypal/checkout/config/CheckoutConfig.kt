// Stand-in for the PayPal Checkout SDK's configuration types (com.paypal.checkout.config:
// CheckoutConfig, Environment, SettingsConfig). The SDK is not served by any registry.
package com.paypal.checkout.config

import android.app.Application
import com.paypal.checkout.createorder.CurrencyCode

/** Where the checkout runs. */
enum class Environment {
    LIVE,
    SANDBOX,
}

/** SDK-wide settings. */
class SettingsConfig(val loggingEnabled: Boolean = false)

/** What PayPalCheckout.setConfig takes: the merchant's client, environment, currency, return URL. */
class CheckoutConfig(
    val application: Application,
    val clientId: String,
    val environment: Environment,
    val currencyCode: CurrencyCode,
    val settingsConfig: SettingsConfig = SettingsConfig(),
    val returnUrl: String,
)
