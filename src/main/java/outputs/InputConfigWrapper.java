package outputs;

/** Wraps the input configuration of the API level in use. */
public final class InputConfigWrapper {
    public final InputConfigBase impl;

    public InputConfigWrapper(InputConfigBase impl) {
        this.impl = impl;
    }
}
