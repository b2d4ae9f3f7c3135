package callback;

import android.content.Context;

import validation.CardinalValidationResult;

/** Told how a transaction's 3-D Secure challenge ended. */
public interface CardinalValidationListener {
    /**
     * serverJwt is the signed result to hand to the merchant's server; null when the SDK ended the
     * step itself (errors, cancel).
     */
    void onValidated(Context context, CardinalValidationResult result, String serverJwt);
}
