package cameraimpl;

import java.util.Collection;

import features.Feature;

/** What is known of one camera: where its lens faces and which features it can run together. */
public interface CameraDetails {
    int getLensFacing();

    boolean isSupported(Collection<Feature> features);
}
