// Stands in for Apache Tika's ExternalEmbedder helper (obfuscated a): copies an embedder
// process's stream to the output. Not under this member name in the served tika-core.
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class ExternalEmbedder {
    private ExternalEmbedder() {
    }

    public static void a(InputStream in, OutputStream out) {
        byte[] buffer = new byte[1024];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
