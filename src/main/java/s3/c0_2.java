package s3;

/**
 * The playback parameters of a media clock.
 */
public final class c0_2 {
}
