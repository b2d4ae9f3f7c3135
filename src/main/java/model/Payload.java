package model;

import java.util.LinkedHashMap;
import java.util.Map;

/** A report to send: its fields by name, in order. */
public final class Payload {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
