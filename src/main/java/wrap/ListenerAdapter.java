package wrap;

import imaging.ImageAvailableListener;
import imaging.ImageSource;

/**
 * Kind 16: an image reader's listener that tells the wrapped listener, naming the wrapping reader
 * (source) instead of the platform's.
 */
public final class ListenerAdapter implements ImageAvailableListener {
    public final int kind;
    private final ImageSource source;
    private final ImageAvailableListener listener;

    public ListenerAdapter(int kind, ImageSource source, ImageAvailableListener listener) {
        this.kind = kind;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageSource reader) {
        listener.onImageAvailable(source);
    }
}
