package serial;

import org.json.JSONObject;

import protocol.Report;

/** Writes reports as JSON. */
public final class ReportSerializer {
    public static final ReportSerializer INSTANCE = new ReportSerializer();

    private ReportSerializer() {
    }

    public String toJson(Report report) {
        return new JSONObject(report.fields).toString();
    }
}
