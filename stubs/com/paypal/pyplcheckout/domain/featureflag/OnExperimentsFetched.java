// Stands in for the PayPal checkout SDK's OnExperimentsFetched: told that the feature-flag
// experiments were fetched.
package com.paypal.pyplcheckout.domain.featureflag;

public interface OnExperimentsFetched {
    void invoke();
}
