package completers;

import concurrent.Completer;

/** Starts the work that completes the completer; returns a label naming that work. */
public interface CompleterAttacher {
    Object dispatch(Completer completer);
}
