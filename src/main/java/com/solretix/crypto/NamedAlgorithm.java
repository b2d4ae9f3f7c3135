/*
 * Represents an algorithm by a non-null name with an optional Requirement; equality and hashing
 * depend only on the name.
 */
package com.solretix.crypto;

import java.io.Serializable;

public class NamedAlgorithm implements Serializable {
    public static final NamedAlgorithm NONE = new NamedAlgorithm("none", Requirement.REQUIRED);
    public final String name;
    private final Requirement requirement;

    public NamedAlgorithm(String str, Requirement requirement) {
        if (str != null) {
            this.name = str;
            this.requirement = requirement;
            return;
        }
        throw new IllegalArgumentException("The algorithm name must not be null");
    }

    /**
     * Returns null for null instead of throwing, and leaves the requirement null.
     */
    public static NamedAlgorithm of(String str) {
        if (str == null) {
            return null;
        }
        return new NamedAlgorithm(str, null);
    }

    @Override
    public boolean equals(Object obj) {
        // toString() returns the name, so two instances with the same name but different
        // requirements are equal.
        return (obj instanceof NamedAlgorithm) && toString().equals(obj.toString());
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
