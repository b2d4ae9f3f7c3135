package com.solretix.crypto;

/** A set of named parameters, built around its ParamsHolder. */
public class Spec {
    public final ParamsHolder params;

    public Spec(ParamsHolder params) {
        this.params = params;
    }
}
