package app.media;

/** Told once the audio manager has been looked up (DispatchRunnable kind 4). */
public interface AudioSetup {
    void onReady();
}
