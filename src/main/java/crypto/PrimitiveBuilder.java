package crypto;

import java.security.GeneralSecurityException;

/** Builds a primitive from a key's value and parameters. */
public interface PrimitiveBuilder {
    Object build(Object keyValue, Object parameters) throws GeneralSecurityException;
}
