package input;

/** The text input's callbacks, linked to the holder that owns the view and input method. */
public final class TextInputCallback {
    public Object owner;
}
