/*
 * Stand-in for Apache Tika's org.apache.tika.parser.external.ExternalParser, as the app's build
 * holds it: with the body of its stream-draining task merged into the static b, and of its
 * metadata-extracting task into the static c (not in the published jar).
 */
package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;

public class ExternalParser {

    /** The patterns read from the process's output, each with the metadata name it sets (empty: group 1 names it). */
    public final Map<Pattern, String> metadataPatterns = new LinkedHashMap<>();

    /**
     * Reads the process's output line by line; each pattern that matches a line adds a value: its
     * name's value from group 1, or (for an empty name) group 1 as the name and group 2 as the value.
     */
    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                for (Map.Entry<Pattern, String> e : parser.metadataPatterns.entrySet()) {
                    Matcher m = e.getKey().matcher(line);
                    if (m.find()) {
                        if (e.getValue().isEmpty()) {
                            metadata.add(m.group(1), m.group(2));
                        } else {
                            metadata.add(e.getValue(), m.group(1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // the process closed its stream
        }
    }

    /** Reads the external process's stream to its end, discarding it, so the process never blocks. */
    public static void b(Process process, InputStream stream) {
        byte[] buffer = new byte[1024];
        try {
            while (stream.read(buffer) != -1) {
                // discarded
            }
        } catch (IOException e) {
            // the process closed its stream
        }
    }
}
