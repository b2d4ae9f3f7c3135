package app.media;

/** Handles selection in a list; its holder keeps the current selection state. */
public final class SelectionHandler {

    /** Keeps the state the handler works on. */
    public static final class Holder {
        public Object state;
    }

    public final Holder holder = new Holder();
}
