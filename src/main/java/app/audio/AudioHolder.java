package app.audio;

import android.media.AudioManager;

/** The audio manager the app's audio code shares; null until an audio setup has looked it up. */
public final class AudioHolder {
    public static AudioManager audioManager;

    private AudioHolder() {
    }
}
