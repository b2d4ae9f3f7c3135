package app.dispatch2;

import futures.FutureCompleter;
import futures.FutureResolver;

/**
 * Keeps the completer of one of a video encoder session's futures: kind 0 the one that completes
 * when the session is ready, kind 1 the one that completes when it is released.
 */
public final class SessionCompleter implements FutureResolver {

    private final VideoEncoderSession session;
    private final int kind;

    public SessionCompleter(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object handleRequest(FutureCompleter completer) {
        if (kind == 0) {
            session.readyCompleter = completer;
            return "ReadyCompleter: " + session;
        }
        session.releaseCompleter = completer;
        return "ReleasedCompleter: " + session;
    }
}
