package camera;

/** The recording profiles of a camera, by quality. */
public interface ProfileProvider {
    boolean hasProfiles(int quality);

    ProfileSet getProfiles(int quality);
}
