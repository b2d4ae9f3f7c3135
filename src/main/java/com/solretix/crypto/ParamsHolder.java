package com.solretix.crypto;

/** The parameter values a Spec is built around. */
public class ParamsHolder {
}
