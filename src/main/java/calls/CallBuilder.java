package calls;

import app.core.IndexedCall;

import com.google.android.gms.common.Feature;

/**
 * Describes one call to a service: what it runs, and the features the service must offer for it.
 */
public final class CallBuilder {
    public Feature[] features;
    public boolean autoResolve = true;
    public IndexedCall call;

    public static CallBuilder create() {
        return new CallBuilder();
    }

    public CallBuilder build() {
        if (this.call == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}
