package siv;

import builders.SivParametersBuilder;

import crypto.KeyParameters;

/** The parameters of an AES-SIV key: key size and how its output is prefixed. */
public final class SivParameters extends KeyParameters {

    /** The output prefix: Tink's (0x01 and the key id), crunchy (0x00 and the id), or none. */
    public enum Variant {
        TINK,
        CRUNCHY,
        NO_PREFIX
    }

    public final int keySizeBytes;
    public final Variant variant;

    public SivParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public static SivParametersBuilder builder() {
        return new SivParametersBuilder();
    }
}
