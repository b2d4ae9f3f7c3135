package subtitle;

/** Chooses the parsers of subtitles found in a container; DEFAULT takes the built-in ones. */
public final class SubtitleFactories {
    public static final SubtitleFactories DEFAULT = new SubtitleFactories();
}
