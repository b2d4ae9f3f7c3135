package com.solretix.crypto;

/** Marks the objects a Signer is initialised with: keys, and keys paired with randomness. */
public interface CipherParameters {
}
