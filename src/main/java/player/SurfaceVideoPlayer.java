package player;

import io.flutter.view.TextureRegistry.SurfaceProducer;

/**
 * A video player drawing into a texture's surface, serving Dart's calls on it.
 */
public final class SurfaceVideoPlayer extends TextureVideoPlayer {

    public SurfaceVideoPlayer(app.dispatch.EventBridge eventChannel, s3.MediaItem mediaItem, gf.VideoPlayerOptions options, SurfaceProducer surfaceProducer, dn.PlayerProvider provider) throws Exception {
        super(eventChannel, mediaItem, options, surfaceProducer, provider);
        this.player.setVideoSurface(surfaceProducer.getSurface());
    }

    @Override
    public QueueItEngineSupport createListener(z3.PlayerEngine engine, SurfaceProducer surfaceProducer) {
        return new QueueItEngineSupport(engine, this.eventChannel);
    }

    @Override
    public void setLooping(boolean looping) {
        this.player.setRepeatMode(looping ? 2 : 0);
    }

    /** The volume is kept within 0 to 1. */
    @Override
    public void setVolume(double volume) {
        this.player.setVolume((float) Math.max(0.0, Math.min(1.0, volume)));
    }

    @Override
    public void setPlaybackSpeed(double speed) {
        this.player.setPlaybackSpeed((float) speed);
    }

    @Override
    public void play() {
        this.player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        this.player.setPlayWhenReady(false);
    }

    @Override
    public void seekTo(long position) {
        this.player.seekTo(position);
    }

    @Override
    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return this.player.getBufferedPosition();
    }

    /** Also closes the event channel and gives the texture back. */
    @Override
    public void release() {
        super.release();
        this.eventChannel.close();
        this.surfaceProducer.release();
    }
}
