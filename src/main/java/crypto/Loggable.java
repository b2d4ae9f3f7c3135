package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Makes a key factory for an algorithm, from the given provider or the registered ones. */
public interface Loggable {
    Object createKeyFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
