/*
 * Bridges Flutter method calls to the PayPal native checkout SDK. For a checkout start,
 * onMethodCall reads the order or billing-agreement details from the call's argument map. It then
 * configures the SDK, registers approve, cancel and error callbacks, and starts checkout. The
 * checkout outcome reaches Dart later through methods invoked on a separate channel, not through
 * the call's Result. A second method logs the user out of the SDK.
 */
package plugin.paypal

import android.app.Application
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.error.OnError
import intl.costco.com.mobile.MainActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Needs the engine for its Dart binary messenger and the activity for the application context that
 * the SDK config requires.
 */
class PaypalCheckoutHandler(
    private val flutterEngine: FlutterEngine,
    private val activity: MainActivity
) : MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "paypalCheckoutStart" -> {
                // The arguments must be a map holding String clientId, orderId and currencyCode
                // and a Boolean isProduction; a missing or mistyped entry makes one of the casts
                // below throw.
                val checkoutClient = call.arguments as Map<String, Any?>
                val binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
                val applicationContext = activity.applicationContext
                // Outbound channel on which approve, cancel and error events are pushed back to
                // Dart.
                val methodChannel = MethodChannel(binaryMessenger, "plugins.flutter.io/paypal_checkout")
                val paypalClientId = checkoutClient["clientId"] as String;
                val orderId = checkoutClient["orderId"] as String;
                // The string must match an enum constant name exactly, for example "USD" maps to
                // CurrencyCode.USD while "usd" throws IllegalArgumentException.
                val currencyCode = CurrencyCode.valueOf(checkoutClient["currencyCode"] as String);
                val isProduction = checkoutClient["isProduction"] as Boolean;
                val billingAgreementToken = checkoutClient["billingAgreementToken"];

                var isTokenPayload = false;
                // Only a String value selects the billing-agreement path; an absent key, null or
                // any other type falls back to the order id.
                if (billingAgreementToken is String) isTokenPayload = true;
                val billingToken = billingAgreementToken as? String

                PayPalCheckout.setConfig(
                    CheckoutConfig(
                        application = applicationContext.applicationContext as Application,
                        clientId = paypalClientId,
                        environment = if (isProduction) Environment.LIVE else Environment.SANDBOX,
                        currencyCode = currencyCode,
                        settingsConfig = SettingsConfig(loggingEnabled = true),
                        returnUrl = "${applicationContext.applicationInfo.packageName}://paypalpay"
                    )
                )

                if (isTokenPayload) {
                    // A billing agreement token replaces the order id when present
                    val token = billingToken!!
                    // Callbacks are registered before startCheckout so that events from this
                    // checkout reach them; onApprove sends the approved order id to Dart.
                    PayPalCheckout.registerCallbacks(
                        onApprove = OnApprove.invoke { approval ->
                            methodChannel.invokeMethod("onApprove", approval.data.orderId)
                        },
                        onCancel = OnCancel.invoke {
                            // Cancel carries no payload, so Dart receives null.
                            methodChannel.invokeMethod("onCancel", null)
                        },
                        onError = OnError.invoke { errorInfo ->
                            methodChannel.invokeMethod("onError", errorInfo.reason)
                        },
                    )
                    // The SDK calls this lambda to obtain the order, which here is built from the
                    // billing agreement token.
                    PayPalCheckout.startCheckout(CreateOrder.invoke { createOrderActions ->
                        createOrderActions.setBillingAgreementId(token)
                    })
                } else {
                    PayPalCheckout.registerCallbacks(
                        onApprove = OnApprove.invoke { approval ->
                            methodChannel.invokeMethod("onApprove", approval.data.orderId)
                        },
                        onCancel = OnCancel.invoke {
                            methodChannel.invokeMethod("onCancel", null)
                        },
                        onError = OnError.invoke { errorInfo ->
                            methodChannel.invokeMethod("onError", errorInfo.reason)
                        },
                    )
                    // Passes the order id from Dart to the SDK unchanged.
                    PayPalCheckout.startCheckout(CreateOrder.invoke { createOrderActions ->
                        createOrderActions.set(orderId)
                    })
                }

                // Succeeds as soon as checkout is launched; approval, cancellation or error is
                // reported later through methodChannel.
                result.success(true)
            }

            "paypalLogoutUser" -> {
                // Logout exceptions are logged and caught, so this branch still answers true.
                try {
                    android.util.Log.d(METHOD_CHANNEL_NAME_PAYPAL_LOGOUT, "onLogoutUser")
                    PayPalCheckout.logoutUser()
                } catch (exception: Exception) {
                    android.util.Log.d(METHOD_CHANNEL_NAME_PAYPAL_LOGOUT, exception.toString())
                }
                result.success(true)
            }
        }
    }

    companion object {
        /**
         * Serves only as the log tag for logout messages.
         */
        private const val METHOD_CHANNEL_NAME_PAYPAL_LOGOUT = "plugins.flutter.io/paypal_checkout/paypal_logout"
    }
}
