package chunked;

import parsing.ContainerParser;

/** The container parser for chunked (RIFF-style) containers. */
public final class ChunkedParser implements ContainerParser {
}
