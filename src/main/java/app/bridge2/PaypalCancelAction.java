package app.bridge2;

import im.r_2;

import qo.o_2;

public final class PaypalCancelAction implements dp.a_2 {

    public final int kind;
    public final r_2 bridge;

    public PaypalCancelAction(r_2 bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                bridge.a("paypalBillingAgreementCancel", null, null);
                break;
            default:
                bridge.a("paypalCancel", null, null);
                break;
        }
        return o_2.a;
    }
}
