package containers;

import extractor.MediaExtractor;

/** The extractor tried when no container-specific one is given. */
public final class AlternateExtractor implements MediaExtractor {
}
