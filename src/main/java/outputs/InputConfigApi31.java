package outputs;

import android.hardware.camera2.params.InputConfiguration;

/** The input configuration on API 31 and above. */
public final class InputConfigApi31 extends InputConfigBase {
    public InputConfigApi31(InputConfiguration inputConfiguration) {
        super(inputConfiguration);
    }
}
