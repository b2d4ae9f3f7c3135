package buffer;

import java.io.IOException;

/** Bytes read into a buffer: up to byteCount at a time, -1 at the end. */
public interface SourceStream {
    long read(Buffer sink, long byteCount) throws IOException;
}
