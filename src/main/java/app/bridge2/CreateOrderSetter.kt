/*
 * Applies the stored string to a CreateOrderActions argument, as a billing agreement id when kind
 * is 0 and through set otherwise.
 */
package app.bridge2

import com.paypal.checkout.createorder.CreateOrderActions

class CreateOrderSetter(val value: String, val kind: Int) : (Any?) -> Unit {

  override fun invoke(obj: Any?) {
    val actions = obj as CreateOrderActions
    when (kind) {
      0 -> actions.setBillingAgreementId(value)
      else -> actions.set(value)
    }
  }
}
