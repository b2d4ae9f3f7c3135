package parsing;

/** A parser of one media container format, as a parser factory lists them. */
public interface ContainerParser {
}
