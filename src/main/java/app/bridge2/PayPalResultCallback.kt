/*
 * Forwards PayPal checkout outcomes to Flutter over a method channel, with kind choosing the
 * outcome. Kind 0 sends billingToken and payerId as paypalBillingAgreementSuccess, kind 2 sends
 * orderId, payerId and paymentId as paypalSuccess, and kind 1 or any other value sends paypalError
 * with no arguments. No reply callback is passed, so any answer from Flutter is ignored.
 */
package app.bridge2

import io.flutter.plugin.common.MethodChannel as ChannelCallbacks
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.error.ErrorInfo

class PayPalResultCallback(val channel: ChannelCallbacks, val kind: Int) : (Any?) -> Unit {

  override fun invoke(obj: Any?) {
    when (kind) {
      0 -> {
        val approval = obj as Approval
        channel.invokeMethod(
          "paypalBillingAgreementSuccess",
          mutableMapOf("billingToken" to approval.data.billingToken, "payerId" to approval.data.payerId),
          null
        )
      }

      1 -> {
        val errorInfo = obj as ErrorInfo
        channel.invokeMethod("paypalError", null, null)
      }

      2 -> {
        val approval = obj as Approval
        channel.invokeMethod("paypalSuccess",
          mutableMapOf("orderId" to approval.data.orderId, "payerId" to approval.data.payerId, "paymentId" to approval.data.paymentId),
          null
        )
      }

      else -> {
        val errorInfo = obj as ErrorInfo
        channel.invokeMethod("paypalError", null, null)
      }
    }
  }
}
