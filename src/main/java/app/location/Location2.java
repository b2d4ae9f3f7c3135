/*
 * Holds a message of two doubles, latitude and longitude, which the static setters write in place.
 * One shared default instance is built when the class loads. n answers each operation code with a
 * fresh instance, a builder around that default, the field list, the default itself or a lazily
 * built shared parser.
 */
package app.location;

import com.google.protobuf.e2_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.k0;
import com.google.protobuf.z1_2;

public final class Location2 extends k0 {
    /**
     * Field number for the "latitude" field.
     */
    public static final int LATITUDE_FIELD_NUMBER = 1;
    /**
     * Field number for the "longitude" field.
     */
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    /**
     * Built once in the static block; n returns it for GET_DEFAULT_INSTANCE and wraps it in each
     * new LocationBuilder.
     */
    private static final Location2 DEFAULT_INSTANCE;
    /**
     * Set on the first GET_PARSER request; volatile so that a parser stored under the class lock
     * is seen by threads reading it without the lock.
     */
    private static volatile z1_2 PARSER;
    private double latitude_;
    private double longitude_;

    static {
        Location2 defaultInstance = new Location2();
        DEFAULT_INSTANCE = defaultInstance;
        k0.x(Location2.class, defaultInstance);
    }

    /**
     * Sets the latitude of the given message.
     *
     * @param value The latitude to set.
     */
    public static void setLatitude(Location2 instance, double value) {

        // Writes straight into the given message, so every holder of that instance sees the new
        // value.
        instance.latitude_ = value;
    }

    /**
     * Sets the longitude of the given message.
     *
     * @param value The longitude to set.
     */
    public static void setLongitude(Location2 instance, double value) {

        instance.longitude_ = value;
    }

    public Location2() {
    }

    public static Location2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LocationBuilder newBuilder() {
        // The result is cast to LocationBuilder, the type the NEW_BUILDER case below creates.
        return (LocationBuilder) DEFAULT_INSTANCE.m();
    }

    /**
     * @return The latitude.
     */
    public double getLatitude() {
        return latitude_;
    }

    /**
     * @return The longitude.
     */
    public double getLongitude() {
        return longitude_;
    }

    @Override
    public final Object n(j0_2 JsonLocation2) {
        switch (JsonLocation2) {
            case NEW_MUTABLE_INSTANCE:
                return new Location2();
            case NEW_BUILDER:
                return new LocationBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                String info = "";
                // Backing field names, listed in the same order as LATITUDE_FIELD_NUMBER and
                // LONGITUDE_FIELD_NUMBER.
                Object[] fields = {"latitude_", "longitude_"};
                return new e2_2(DEFAULT_INSTANCE, info, fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z1_2 parser = PARSER;
                if (parser == null) {
                    // Checking again under the lock means two threads that both pass the first
                    // null check still create only one parser.
                    synchronized (Location2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new i0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any operation code not handled above is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
