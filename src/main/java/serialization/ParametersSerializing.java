package serialization;

import crypto.KeyParameters;

import java.security.GeneralSecurityException;

/** Writes key parameters as a template. */
public interface ParametersSerializing {
    SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
