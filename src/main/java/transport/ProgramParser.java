package transport;

import parsing.ContainerParser;

/** The container parser for program streams. */
public final class ProgramParser implements ContainerParser {
}
