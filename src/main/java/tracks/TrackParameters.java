package tracks;

/** The selection parameters tracks are judged against. */
public final class TrackParameters {
    public final String preferredLanguage;

    public TrackParameters(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }
}
