package transport;

import parsing.ContainerParser;

/** The container parser for packetised streams. */
public final class PacketParser implements ContainerParser {
}
