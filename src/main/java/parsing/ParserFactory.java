package parsing;

/** Gives the container parsers to try on a stream, a new set on each call. */
public interface ParserFactory {
    ContainerParser[] createParsers();
}
