package callbacks;

import app.bridge.CallbackAdapter;

/** Hears a callback's events, its end, its reset and its closing; clearList empties a pooled list. */
public interface Callback {
    void onEvent(CallbackAdapter callbackAdapter);

    void onFinish();

    void onReset();

    void close();

    void clearList(Object list);
}
