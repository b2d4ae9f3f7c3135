package s3;

/**
 * A player.
 */
public interface PlayerApi {
}
