package extractor;

/** The extractors to try on a stream, in order. */
public interface ExtractorProvider {
    MediaExtractor[] getProviders();
}
