package app.measurement;

/** The store of event filters used when uploading. */
public final class EventFilterStore extends UploadComponent {
    public EventFilterStore(UploadController controller) {
        super(controller);
    }
}
