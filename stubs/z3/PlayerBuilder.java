/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

import android.content.Context;
import android.os.Looper;

/**
 * Builds one player, on the calling thread's looper (or the main one).
 */
public final class PlayerBuilder {
    public final Context context;
    public boolean built;
    public q4.FactorySupplier sourceFactorySupplier;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public ExoPlayerImpl build() {
        v3.Conditions.checkState(!this.built);
        this.built = true;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        q4.MediaSourceFactory factory = this.sourceFactorySupplier != null ? (q4.MediaSourceFactory) this.sourceFactorySupplier.get() : new q4.DefaultSourceFactory(this.context);
        return new ExoPlayerImpl(this.context, looper, factory);
    }
}
