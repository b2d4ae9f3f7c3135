/*
 * Zero-argument function that tells the Flutter side a PayPal flow was cancelled: kind 0 invokes
 * paypalBillingAgreementCancel, every other kind invokes paypalCancel, with no arguments and no
 * result handler, then returns Unit.
 */
package app.bridge2;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;

public final class PaypalCancelAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final MethodChannel bridge;

    public PaypalCancelAction(MethodChannel bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                bridge.invokeMethod("paypalBillingAgreementCancel", null, null);
                break;
            default:
                bridge.invokeMethod("paypalCancel", null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
