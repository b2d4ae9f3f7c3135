// Stand-in for the PayPal checkout SDK's ContingencyEventsModel (com.paypal.pyplcheckout.common
// .events.model): a contingency (something the buyer must fix before paying) raised or cleared. The
// SDK is not served by any registry.
package com.paypal.pyplcheckout.common.events.model;

public final class ContingencyEventsModel {
    public final String contingencyType;
    public final boolean active;

    public ContingencyEventsModel(String contingencyType, boolean active) {
        this.contingencyType = contingencyType;
        this.active = active;
    }
}
