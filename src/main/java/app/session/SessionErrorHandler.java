package app.session;

import camera.SessionObject;

/** Told that a session configuration failed, and why. */
public interface SessionErrorHandler {
    void onError(SessionObject session, SessionErrorType error);
}
