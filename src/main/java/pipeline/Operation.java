package pipeline;

/** Hears how a profile installation went: its diagnostics and its result code (with a throwable on failure). */
public interface Operation {
    void onDiagnostic();

    void onResult(int code, Object extra);
}
