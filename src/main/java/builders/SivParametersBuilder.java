package builders;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import siv.SivParameters;

/** Builds AES-SIV parameters; the key size must be 32, 48 or 64 bytes and a variant is required. */
public final class SivParametersBuilder {
    private Integer keySizeBytes;
    public SivParameters.Variant variant;

    public void setKeySizeBytes(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes != 32 && keySizeBytes != 48 && keySizeBytes != 64) {
            throw new InvalidAlgorithmParameterException(String.format(
                    "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", keySizeBytes));
        }
        this.keySizeBytes = keySizeBytes;
    }

    public SivParameters build() throws GeneralSecurityException {
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new SivParameters(keySizeBytes, variant);
    }
}
