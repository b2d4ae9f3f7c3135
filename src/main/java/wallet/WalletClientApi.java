package wallet;

import android.os.Bundle;

/**
 * The connected client of the wallet service: the binder to call and the extras sent with each
 * call.
 */
public class WalletClientApi {
    private final WalletServiceBinder service;
    private final Bundle extras = new Bundle();

    public WalletClientApi(WalletServiceBinder service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }

    // A fresh copy each time, so a flag set for one call does not leak into the next.
    public Bundle getServiceExtras() {
        return new Bundle(extras);
    }
}
