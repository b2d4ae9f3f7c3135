package com.solretix.crypto;

/** A key value together with the domain parameters it belongs to. */
public abstract class AbstractByteValue extends AbstractIntValue {
    public final Object parameters;

    public AbstractByteValue(Object parameters, boolean isPrivate) {
        super(isPrivate);
        this.parameters = parameters;
    }
}
