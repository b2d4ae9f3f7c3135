package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/** Gets a JCA engine of one kind for an algorithm, from the given provider or, when null, any. */
public interface ProviderLookup {
    Object lookup(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
