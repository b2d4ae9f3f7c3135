package com.solretix.crypto;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named parameter values. */
public final class ParameterSet {
    public final Map<String, Object> values;

    public ParameterSet() {
        this.values = new LinkedHashMap<>();
    }

    /** A copy of other's values; later changes to either do not reach the other. */
    public ParameterSet(ParameterSet other) {
        this.values = new LinkedHashMap<>(other.values);
    }
}
