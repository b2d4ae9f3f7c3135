package app.support;

import extractor.MediaExtractor;

import subtitle.SubtitleFactories;

/** The container extractor: its subtitles parsed by the factories given, with the flags given. */
public final class ContainerExtractor implements MediaExtractor {
    public final SubtitleFactories subtitleFactories;
    public final int flags;

    public ContainerExtractor(SubtitleFactories subtitleFactories, int flags) {
        this.subtitleFactories = subtitleFactories;
        this.flags = flags;
    }
}
