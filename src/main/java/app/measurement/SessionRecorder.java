package app.measurement;

/** Records the sessions uploads belong to. */
public final class SessionRecorder extends UploadComponent {
    public SessionRecorder(UploadController controller) {
        super(controller);
    }
}
