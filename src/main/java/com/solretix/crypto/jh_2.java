package com.solretix.crypto;

/** Multiplies an elliptic curve's points by scalars. */
public interface jh_2 {
}
