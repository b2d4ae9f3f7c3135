// Stand-in for the PayPal checkout SDK's RealTimeDB (com.paypal.pyplcheckout.flavorfirebasedb) and
// the Firebase real-time database behind it: values kept in memory, readable once signed in. The SDK
// is not served by any registry.
package com.paypal.pyplcheckout.flavorfirebasedb;

import java.util.HashMap;
import java.util.Map;

public final class RealTimeDB {
    private String token;
    private final Map<String, Object> values = new HashMap<>();

    public void signIn(String token) {
        this.token = token;
    }

    public boolean isSignedIn() {
        return token != null;
    }

    public void put(String key, Object value) {
        if (token == null) {
            throw new IllegalStateException("Not signed in");
        }
        values.put(key, value);
    }

    public Object get(String key) {
        if (token == null) {
            throw new IllegalStateException("Not signed in");
        }
        return values.get(key);
    }
}
