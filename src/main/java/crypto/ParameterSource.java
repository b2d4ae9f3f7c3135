package crypto;

/** Gives the parameters a primitive is built with. */
public interface ParameterSource {
    Object parameters();
}
