package crypto;

/** The parameters of a key of some type, without its secret material. */
public abstract class KeyParameters {
}
