package serialization;

import crypto.KeyParameters;

import java.security.GeneralSecurityException;

/** Reads key parameters from their template. */
public interface ParametersParsing {
    KeyParameters parseParameters(SerializedParameters serialized) throws GeneralSecurityException;
}
