package outputs;

import android.hardware.camera2.params.InputConfiguration;

/** A session's reprocessing input configuration. */
public class InputConfigBase {
    public final InputConfiguration inputConfiguration;

    public InputConfigBase(InputConfiguration inputConfiguration) {
        this.inputConfiguration = inputConfiguration;
    }
}
