package transport;

import parsing.ContainerParser;

/** The container parser for elementary streams. */
public final class StreamParser implements ContainerParser {
}
