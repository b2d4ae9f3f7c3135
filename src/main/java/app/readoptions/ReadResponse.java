package app.readoptions;

import java.util.Map;

/** The back end's answer to an aggregation: its result's fields by the names the request gave. */
public final class ReadResponse {
    private final Body body;

    public ReadResponse(Map<String, ReadValue> fields) {
        this.body = new Body(fields);
    }

    public Body body() {
        return body;
    }

    /** The result's fields. */
    public static final class Body {
        private final Map<String, ReadValue> fields;

        Body(Map<String, ReadValue> fields) {
            this.fields = fields;
        }

        public Map<String, ReadValue> fieldMap() {
            return fields;
        }
    }
}
