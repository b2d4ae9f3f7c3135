package app.dispatch;

import eventchannel.EventSink;
import io.flutter.plugin.common.EventChannel;
import messaging.BinaryMessenger2;
import player.IsPlayingStateEvent;
import player.PlaybackState;

/**
 * Sends one video player's events to Dart on its event channel. Events sent before Dart listens
 * wait in a queue.
 */
public final class EventBridge {
    private final EventChannel channel;
    private final EventSink sink;

    EventBridge(EventChannel channel, EventSink sink) {
        this.channel = channel;
        this.sink = sink;
    }

    /** Opens the event channel of the player whose channels end with suffix. */
    public static EventBridge bindTo(BinaryMessenger2 messenger, String suffix) {
        EventChannel channel = new EventChannel(messenger, "dev.flutter.pigeon.video_player_android.VideoEventsApi.videoEvents." + suffix, player.Defaults.defaultFlow);
        EventDispatcher dispatcher = new EventDispatcher();
        channel.setStreamHandler(new player.ListenerAdapter(new app.wrapper.Container(dispatcher), 0));
        return new EventBridge(channel, dispatcher);
    }

    public void onInitialized(long durationMs, long width, long height, long rotationCorrection) {
        this.sink.success(new player.i_2(durationMs, width, height, rotationCorrection));
    }

    public void onPlaybackStateChanged(PlaybackState state) {
        this.sink.success(new player.t_2(state));
    }

    public void onIsPlayingStateUpdate(boolean isPlaying) {
        this.sink.success(new IsPlayingStateEvent(isPlaying));
    }

    public void onError(String code, String message, Object details) {
        this.sink.error(code, message, details);
    }

    /** Closes the event channel. */
    public void close() {
        this.channel.setStreamHandler(null);
    }
}
