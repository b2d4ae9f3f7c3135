// Stand-in for the PayPal checkout SDK's CryptoCurrencyQuoteCallback: hears the crypto quote call's
// answer or its failure.
package com.paypal.pyplcheckout.data.api.callbacks;

import com.paypal.pyplcheckout.data.model.pojo.CryptoQuoteResponse;

public abstract class CryptoCurrencyQuoteCallback {

    public abstract void onApiSuccess(CryptoQuoteResponse response);

    public abstract void onApiError(Exception exception);

    /** Delivers the failure to the callback. */
    public static void a(CryptoCurrencyQuoteCallback callback, Exception exception) {
        callback.onApiError(exception);
    }

    /** Logs a failure of the quote call that no callback is waiting for. */
    public static void c(Exception exception) {
        android.util.Log.e("CryptoCurrencyQuote", "crypto quote failed", exception);
    }

    /** Delivers the answer to the callback. */
    public static void b(CryptoCurrencyQuoteCallback callback, CryptoQuoteResponse response) {
        callback.onApiSuccess(response);
    }
}
