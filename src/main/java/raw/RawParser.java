package raw;

import parsing.ContainerParser;

/** The container parser for raw streams with no container. */
public final class RawParser implements ContainerParser {
}
