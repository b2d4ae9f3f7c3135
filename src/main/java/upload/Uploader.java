package upload;

/** Uploads stored events; the store they are read from and the recorder of dropped events. */
public final class Uploader {
    public final Object eventStore;
    public final Object dropRecorder;

    public Uploader(Object eventStore, Object dropRecorder) {
        this.eventStore = eventStore;
        this.dropRecorder = dropRecorder;
    }
}
