package errorutil;

import com.google.firebase.firestore.k0;

import java.util.HashMap;
import java.util.Map;

/** Error details sent to Dart: a Firestore error's code (as Dart names it) and message. */
public final class ErrorMaps {

    private ErrorMaps() {
    }

    public static Map<String, String> fromException(Exception exception) {
        Map<String, String> details = new HashMap<>();
        Throwable error = exception;
        if (!(error instanceof k0) && error != null && error.getCause() instanceof k0) {
            error = error.getCause();
        }
        if (error instanceof k0) {
            k0 firestoreError = (k0) error;
            details.put("code", firestoreError.a.name().toLowerCase().replace('_', '-'));
            details.put("message", firestoreError.getMessage());
        } else {
            details.put("code", "unknown");
            details.put("message", error != null ? error.getMessage() : null);
        }
        return details;
    }
}
