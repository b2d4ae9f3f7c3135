package apierrors;

/** A failed Play services call, with the status it failed with. */
public class ApiError extends Exception {
    public final CallResultStatus status;

    public ApiError(CallResultStatus status) {
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }
}
