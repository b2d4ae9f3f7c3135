/*
 * Stand-in for Apache Tika's org.apache.tika.metadata.Metadata (its other classes here are
 * stand-ins too, as the app's build holds them): a document's metadata, each name with its
 * values in the order added.
 */
package org.apache.tika.metadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Metadata {

    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public synchronized void add(String name, String value) {
        values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    /** The first value of the name, or null. */
    public synchronized String get(String name) {
        List<String> list = values.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
