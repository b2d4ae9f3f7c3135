/*
 * Builds one shared, read-only, insertion-ordered set of four JWSAlgorithm constants, and passes
 * each subclass's own algorithm set to AlgorithmSetBase.
 */
package com.solretix.crypto;

import com.solretix.dependencies.internal.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractAlgorithmSet extends AlgorithmSetBase {

    public static final Set<JWSAlgorithm> configure;

    static {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(JWSAlgorithm.onCReqSuccess);
        linkedHashSet.add(JWSAlgorithm.getSDKVersion);
        linkedHashSet.add(JWSAlgorithm.onValidated);
        linkedHashSet.add(JWSAlgorithm.cleanup);
        // Because of the unmodifiable wrapper, add or remove on configure throws
        // UnsupportedOperationException.
        configure = Collections.unmodifiableSet(linkedHashSet);
    }

    public AbstractAlgorithmSet(Set set) {
        super(set);
    }
}
