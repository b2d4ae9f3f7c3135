package app.measurement;

/** Helps build uploads; kind says which helper it is. */
public final class UploadHelper extends UploadComponent {
    public final int kind;

    public UploadHelper(UploadController controller, int kind) {
        super(controller);
        this.kind = kind;
    }
}
