package kc;

/**
 * The location APIs' constants: the Play services version their clients need.
 */
public final class LocationConstants {

    public static final int VALUE = hb.d_2.a;

    private LocationConstants() {
    }
}
