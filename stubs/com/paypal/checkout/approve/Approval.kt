// Stand-in for the PayPal Checkout SDK's approval types (com.paypal.checkout.approve: OnApprove,
// Approval, ApprovalData). The SDK is not served by any registry.
package com.paypal.checkout.approve

/** What the buyer approved. */
class ApprovalData(
    val payerId: String?,
    val orderId: String?,
    val paymentId: String?,
    val billingToken: String?,
)

/** The buyer's approval, handed to OnApprove. */
class Approval(val data: ApprovalData)

/** Told when the buyer approves. */
fun interface OnApprove {
    fun onApprove(approval: Approval)

    companion object {
        @JvmStatic
        operator fun invoke(block: (Approval) -> Unit): OnApprove = object : OnApprove {
            override fun onApprove(approval: Approval) = block(approval)
        }
    }
}
