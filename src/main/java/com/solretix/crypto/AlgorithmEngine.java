package com.solretix.crypto;

/** Names the algorithm a key is put to, with that key. */
public final class AlgorithmEngine {
    public final String algorithm;
    public final AbstractByteValue key;

    public AlgorithmEngine(String algorithm, AbstractByteValue key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
