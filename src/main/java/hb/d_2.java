package hb;

/**
 * The app's (renamed) copy of Play services' version constants.
 */
public final class d_2 {

    /** The Play services version the app was built against: an older one must be updated. */
    public static final int a = 12451000;

    private d_2() {
    }
}
