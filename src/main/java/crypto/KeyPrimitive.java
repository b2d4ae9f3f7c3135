package crypto;

/** A deterministic authenticated cipher: the primitive that AES-SIV keys make. */
public interface KeyPrimitive {
}
