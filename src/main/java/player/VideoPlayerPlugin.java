package player;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.EventBridge;
import app.engine.EngineBinding;
import app.engine.EnginePlugin;
import io.flutter.view.TextureRegistry.SurfaceProducer;
import messaging.BinaryMessenger2;

/**
 * The video player plugin: Dart creates a player for a URI, each shown in a texture, with its own
 * API and event channels named by its id, and disposes it.
 */
public final class VideoPlayerPlugin implements EnginePlugin, AndroidVideoPlayerApi {
    private final Map<Long, TextureVideoPlayer> players = new HashMap<>();
    private final gf.VideoPlayerOptions options = new gf.VideoPlayerOptions();
    private EngineBinding binding;
    private long nextPlayerId = 1;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        this.binding = binding;
        AndroidVideoPlayerApi.Companion.setUp(binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        AndroidVideoPlayerApi.Companion.setUp(binding.getBinaryMessenger(), null);
        initialize();
        this.binding = null;
    }

    public TextureVideoPlayer getPlayer(long playerId) {
        return this.players.get(playerId);
    }

    /** The video source of a URI: RTSP for rtsp://, remote for http(s)://, else local. */
    static PlayerBase sourceOf(d_2 options) {
        String uri = options.uri;
        if (uri.startsWith("rtsp://")) {
            return new PlayerSetup(uri, 1);
        }
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            return new HttpVideoAsset(uri, HttpVideoAsset.contentTypeOf(options.formatHint), options.httpHeaders, options.userAgent);
        }
        return new PlayerSetup(uri, 0);
    }

    @Override
    public void initialize() {
        for (TextureVideoPlayer player : this.players.values()) {
            player.release();
        }
        this.players.clear();
    }

    @Override
    public TexturePlayerIds create(d_2 options) {
        BinaryMessenger2 messenger = this.binding.getBinaryMessenger();
        Context context = this.binding.getApplicationContext();
        PlayerBase source = sourceOf(options);
        long playerId = this.nextPlayerId++;
        String suffix = String.valueOf(playerId);
        SurfaceProducer surfaceProducer = this.binding.getTextureRegistry().createSurfaceProducer();
        EventBridge events = EventBridge.bindTo(messenger, suffix);
        SurfaceVideoPlayer player;
        try {
            player = new SurfaceVideoPlayer(events, source.createMediaItem(), this.options, surfaceProducer, new dn.PlayerProvider(context, source, 0));
        } catch (Exception e) {
            events.close();
            surfaceProducer.release();
            throw new IllegalStateException("Could not create the player", e);
        }
        player.pendingRelease = new a4.ChannelRegistration(messenger, suffix);
        VideoPlayerInstanceApiSetup.setUp(messenger, player, suffix);
        this.players.put(playerId, player);
        return new TexturePlayerIds(playerId, surfaceProducer.id());
    }

    @Override
    public void dispose(long playerId) {
        TextureVideoPlayer player = this.players.remove(playerId);
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void setMixWithOthers(boolean mixWithOthers) {
        this.options.mixWithOthers = mixWithOthers;
    }
}
