package extractor;

/** Reads one container format's media samples. */
public interface MediaExtractor {
}
