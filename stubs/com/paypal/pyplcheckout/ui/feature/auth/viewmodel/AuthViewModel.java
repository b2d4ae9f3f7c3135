// Stand-in for the PayPal checkout SDK's AuthViewModel (com.paypal.pyplcheckout.ui.feature.auth
// .viewmodel): the state of the buyer's token-to-code transfer. The SDK is not served by any
// registry.
package com.paypal.pyplcheckout.ui.feature.auth.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class AuthViewModel {
    public enum NorvaRioTransferState {
        IN_PROGRESS,
        SUCCESS,
        FAILED,
    }

    public final MutableLiveData<NorvaRioTransferState> norvaRioTransferState = new MutableLiveData<>();
}
