package siv;

import java.security.GeneralSecurityException;

import aead.SivCipher;

/** Checks made before an AES-SIV primitive is built. */
public final class SivChecks {
    private SivChecks() {
    }

    /** AES-SIV is not FIPS-approved, so it is refused when only FIPS algorithms may be used. */
    public static void validate(SivParameters parameters) throws GeneralSecurityException {
        if (!SivCipher.CONFIG.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-SIV in FIPS-mode.");
        }
    }
}
