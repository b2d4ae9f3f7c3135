package outputs;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The framework session configuration built from the wrapped outputs. */
public final class SessionSetup {
    public final Impl impl;

    @SuppressWarnings("unchecked")
    public SessionSetup(int sessionType, List outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        ArrayList<OutputConfiguration> configurations = new ArrayList<>();
        for (Object output : (List<Object>) outputs) {
            configurations.add(((OutputConfigWrapper) output).impl.outputConfiguration);
        }
        this.impl = new Impl(new SessionConfiguration(sessionType, configurations, executor, callback));
    }

    public static final class Impl {
        public final SessionConfiguration sessionConfiguration;

        Impl(SessionConfiguration sessionConfiguration) {
            this.sessionConfiguration = sessionConfiguration;
        }
    }
}
