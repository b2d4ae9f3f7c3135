package framed;

import parsing.ContainerParser;

/** The container parser for framed audio streams. */
public final class FramedParser implements ContainerParser {
}
