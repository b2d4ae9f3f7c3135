package app.tasks;

/**
 * Takes the playback parameters of a media clock.
 */
public interface f0_2 {

    void y(s3.c0_2 parameters);
}
