// Stand-in for the PayPal checkout SDK's MainPaysheetViewModel (com.paypal.pyplcheckout.ui.feature
// .home.viewmodel): the paysheet's state, which its views observe. The SDK is not served by any
// registry.
package com.paypal.pyplcheckout.ui.feature.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.model.CurrencyConversionType;
import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;
import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalEnterLoadingSpinner;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;

public final class MainPaysheetViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    public final MutableLiveData<PayPalEnterLoadingSpinner.LoadingTextPhases> loadingPhase =
            new MutableLiveData<>(PayPalEnterLoadingSpinner.LoadingTextPhases.CONNECTING);
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> offline = new MutableLiveData<>(false);
    public final MutableLiveData<ContingencyEventsModel> contingency =
            new MutableLiveData<>(new ContingencyEventsModel(null, false));
    public final MutableLiveData<Boolean> fundingSelected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> shippingRequired = new MutableLiveData<>(false);
    public final MutableLiveData<ShippingAddress> shippingAddress = new MutableLiveData<>();
    public final MutableLiveData<ShippingMethods> shippingMethods = new MutableLiveData<>();
    public final MutableLiveData<Boolean> conversionAvailable = new MutableLiveData<>(false);
    public final MutableLiveData<CurrencyConversionType> conversionType =
            new MutableLiveData<>(CurrencyConversionType.PAYPAL);
    public final MutableLiveData<UserAgreementTextState> userAgreementText =
            new MutableLiveData<>(new UserAgreementTextState("Continue"));

    /** A task of the paysheet (heartbeat or logout) has completed; the paysheet keeps its state. */
    public static void u() {
    }
}
