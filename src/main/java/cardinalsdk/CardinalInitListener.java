package cardinalsdk;

import validation.CardinalValidationResult;

/** Told how the SDK's init with a server JWT ended. */
public interface CardinalInitListener {
    /** The session is open; consumerSessionId names it to the merchant's server. */
    void onSetupCompleted(String consumerSessionId);

    /** Init failed; result says why. */
    void onValidated(CardinalValidationResult result, String serverJwt);
}
