/*
 * Stand-in for Apache Tika's org.apache.tika.parser.external.ExternalParser, as the app's build
 * holds it: with the body of its stream-draining task merged into the static b (not in the
 * published jar).
 */
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;

public class ExternalParser {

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
