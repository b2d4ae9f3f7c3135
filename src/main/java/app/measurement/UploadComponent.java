package app.measurement;

/** A component of the upload controller; each counts itself once initialized. */
public abstract class UploadComponent extends MeasurementComponent {
    protected final UploadController controller;

    protected UploadComponent(UploadController controller) {
        super(controller.runtime);
        this.controller = controller;
    }

    protected void onInitialize() {
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        initialized = true;
        controller.initializedCount++;
    }
}
