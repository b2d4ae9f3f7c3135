package outputs;

import android.hardware.camera2.params.OutputConfiguration;

/** A session output's configuration; outputs with the same key are the same output. */
public final class OutputConfigWrapper {
    public final Impl impl;

    public OutputConfigWrapper(OutputConfiguration configuration) {
        this.impl = new Impl(configuration);
    }

    public static final class Impl {
        public final OutputConfiguration outputConfiguration;

        Impl(OutputConfiguration outputConfiguration) {
            this.outputConfiguration = outputConfiguration;
        }

        public void setStreamUseCase(long streamUseCase) {
            outputConfiguration.setStreamUseCase(streamUseCase);
        }

        /** What identifies the output: its configuration. */
        public Object getKey() {
            return outputConfiguration;
        }
    }
}
