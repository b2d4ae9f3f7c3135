package app.encoder;

/** Told, on its executor, when an encoder starts sending data and when it fails. */
public interface EncoderCallback {

    void onEncodeStart();

    void onEncodeError(EncodeError error);
}
