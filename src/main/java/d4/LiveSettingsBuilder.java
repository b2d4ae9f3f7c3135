package d4;

/**
 * Builds the live playback settings of a media item; unset values leave the media's defaults.
 */
public final class LiveSettingsBuilder {
}
