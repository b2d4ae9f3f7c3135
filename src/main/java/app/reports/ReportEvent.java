package app.reports;

/** A crash report's event, as the text it is stored as. */
public final class ReportEvent {
    public final String json;

    public ReportEvent(String json) {
        this.json = json;
    }
}
