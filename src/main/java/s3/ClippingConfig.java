package s3;

/**
 * The clipping of a media item, as its builder set it.
 */
public final class ClippingConfig {

    public ClippingConfig(com.google.firebase.firestore.local.t_2 builder) {
    }
}
