package com.solretix.crypto;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The JWE content-encryption methods (RFC 7518, section 5) a key manager can pair with. */
public final class SupportedEncryption {
    public static final Set<NamedAlgorithm> methods;

    static {
        Set<NamedAlgorithm> set = new LinkedHashSet<>();
        set.add(new NamedAlgorithm("A128CBC-HS256", Requirement.REQUIRED));
        set.add(new NamedAlgorithm("A192CBC-HS384", Requirement.OPTIONAL));
        set.add(new NamedAlgorithm("A256CBC-HS512", Requirement.REQUIRED));
        set.add(new NamedAlgorithm("A128GCM", Requirement.RECOMMENDED));
        set.add(new NamedAlgorithm("A192GCM", Requirement.OPTIONAL));
        set.add(new NamedAlgorithm("A256GCM", Requirement.RECOMMENDED));
        methods = Collections.unmodifiableSet(set);
    }

    private SupportedEncryption() {
    }
}
