package com.landalio.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import b2.a_2;

import com.landalio.rl.android.LogBridge;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import fc.LocationClient;

import app.core.DelegateHolder;

import api.ApiSettings;
import ib.ClientOptions;
import ib.EmptyOptions;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kc.LocationConstants;
import kc.PriorityCheck;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects location samples, optionally enriched with address details, as JSON.
 */
public class LocationCollector {

    private static LocationCollector instance;

    private final Context context;

    // Location samples collected so far.
    private final List<JSONObject> cachedLocations = new ArrayList<>();

    private Object locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private Geocoder geocoder;
    private boolean available = false;

    /**===================================================================================================
     * @brief Constructs the collector, initializing dependencies.
     * @param context Android context.
     *===================================================================================================*/
    public LocationCollector(Context context) {
        this.context = context;
        initialize(context);
    }

    private void initialize(Context context) {
        clearCache();
        if (hasRequiredPermission(context)) {
            if (a_2.a(context, StringDecoder.decodeTriple("",
                    (char) (RandomSource.nextInt() ^ 0x277abcb7),
                    (char) (RandomSource.nextInt() ^ 0x277abc36),
                    (char) (SplitMix64.nextInt() ^ 0x62e21913))) == 0
                    || a_2.a(context, StringDecoder.decodePair("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe108b),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c631))) == 0) {
                try {
                    Class.forName(StringDecoder.decodePair("",
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c642),
                            (char) (SplitMix64.nextInt() ^ 0x62e21915)));
                    available = true;
                    counter = 88;
                } catch (ClassNotFoundException e) {
                    LogBridge.i(StringDecoder.decodePair("",
                            (char) (SplitMix64.nextInt() ^ 0x62e21905),
                            (char) (SplitMix64.nextInt() ^ 0x62e21911)),
                            StringDecoder.decodePair("",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe1029),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)));
                }
            } else {
                LogBridge.i(StringDecoder.decodeTriple("",
                        (char) (RandomSource.nextInt() ^ 0x277abcb5),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe109d),
                        (char) (RandomSource.nextInt() ^ 0x277abc83)),
                        StringDecoder.decodeTriple("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe109a),
                        (char) (0x62e21905 ^ SplitMix64.nextInt()),
                        (char) (RandomSource.nextInt() ^ 0x277abc87)));
            }
            if (available && hasRequiredPermission(this.context)) {
                int locationConstant = LocationConstants.VALUE;
                Object clientKey = LocationClient.CLIENT_KEY;
                DelegateHolder api = LocationClient.API;
                ApiSettings settings = ApiSettings.DEFAULT;
                EmptyOptions options = ClientOptions.NONE;
                locationClient = new LocationClient(context, null, api, options, settings);

                locationRequest = new LocationRequest();
                PriorityCheck.validate(102);
                locationRequest.setPriority(102);
                locationRequest.setInterval(30000L);
                locationRequest.setSmallestDisplacement(50.0F);

                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        if (locationResult == null) return;
                        appendLocations(LocationCollector.this, locationResult.getLocations());
                    }
                };

                geocoder = new Geocoder(context, Locale.ENGLISH);
            }
        }
    }

    /**===================================================================================================
     * @brief Clears any cached location samples.
     *===================================================================================================*/
    public void clearCache() {
        synchronized (cachedLocations) {
            cachedLocations.clear();
        }
    }

    /**===================================================================================================
     * @brief Starts receiving location updates when permissions are available.
     *===================================================================================================*/
    public void startUpdates() {
        if (available && hasRequiredPermission(this.context)) {
            try {
                Class<?> clientClass = locationClient.getClass();
                String methodName = StringDecoder.decodeTriple("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe102b),
                        (char) (RandomSource.nextInt() ^ 0x277abc3b),
                        (char) (RandomSource.nextInt() ^ 0x277abc83));
                int counter = LocationCollector.counter;
                if ((baseA + counter) * counter % checkDivisor != checkValue) {
                    LocationCollector.counter = 3;
                    checkValue = getFixedValue();
                }
                Method method = clientClass.getMethod(methodName, LocationRequest.class, LocationCallback.class, Looper.class);
                method.invoke(locationClient, locationRequest, locationCallback, Looper.getMainLooper());
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
                LogBridge.i(StringDecoder.decodeTriple("",
                        (char) (SplitMix64.nextInt() ^ 0x62e2194a),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c4),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)),
                        StringDecoder.decodePair("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c67c),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cd)));
            }
        }
    }

    /**===================================================================================================
     * @brief Stops location updates.
     *===================================================================================================*/
    public void stopUpdates() {
        int counter = LocationCollector.counter;
        if ((baseA + counter) * counter % checkDivisor != checkValue) {
            LocationCollector.counter = getFixedValue();
            checkValue = 33;
        }
        if (available && hasRequiredPermission(this.context)) {
            try {
                Class<?> clientClass = locationClient.getClass();
                Method method = clientClass.getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ea),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)), LocationCallback.class);
                method.invoke(locationClient, locationCallback);
            } catch (NoSuchMethodException e) {
                LogBridge.i(StringDecoder.decodePair("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c637),
                        (char) (SplitMix64.nextInt() ^ 0x62e21915)),
                        StringDecoder.decodePair("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1061),
                        (char) (RandomSource.nextInt() ^ 0x277abc86)));
            } catch (InvocationTargetException e) {
                LogBridge.i(StringDecoder.decodePair("",
                        (char) (RandomSource.nextInt() ^ 0x277abc92),
                        (char) (RandomSource.nextInt() ^ 0x277abc8e)),
                        StringDecoder.decodePair("",
                        (char) (SplitMix64.nextInt() ^ 0x62e2196d),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)));
            } catch (IllegalAccessException e) {
                LogBridge.i(StringDecoder.decodeTriple("",
                        (char) (RandomSource.nextInt() ^ 0x277abc91),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c648),
                        (char) (RandomSource.nextInt() ^ 0x277abc82)),
                        StringDecoder.decodeTriple("",
                        (char) (RandomSource.nextInt() ^ 0x277abcc8),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d4),
                        (char) (RandomSource.nextInt() ^ 0x277abc87)));
            }
        }
    }

    /**===================================================================================================
     * @brief Converts cached locations to a JSON array if available.
     *===================================================================================================*/
    public JSONArray toJson() {
        if (available && hasRequiredPermission(this.context)) {
            JSONArray locationDataJson = new JSONArray();
            JSONArray locationsJson = new JSONArray();
            synchronized (cachedLocations) {
                for (JSONObject j : cachedLocations) {
                    locationsJson.put(j);
                }
            }
            locationDataJson.put(StringDecoder.decodePair("",
                    (char) (RandomSource.nextInt() ^ 0x277abccc),
                    (char) (RandomSource.nextInt() ^ 0x277abc86)));
            locationDataJson.put(StringDecoder.decodeTriple("",
                    (char) (SplitMix64.nextInt() ^ 0x62e2191c),
                    (char) (SplitMix64.nextInt() ^ 0x62e219bc),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)));
            locationDataJson.put(locationsJson);
            return locationDataJson;
        }
        // Not available or permission missing.
        return null;
    }

    /**===================================================================================================
     * @brief Reduces the cache size by keeping only the most recent location sample.
     *===================================================================================================*/
    public void trimCache() {
        synchronized (cachedLocations) {
            if (!cachedLocations.isEmpty()) {
                if (hasRequiredPermission(this.context)) {
                    JSONObject lastLocation = cachedLocations.get(cachedLocations.size() - 1);
                    cachedLocations.clear();
                    cachedLocations.add(lastLocation);
                }
            }
        }
    }

    /**===================================================================================================
     * @brief Converts Android locations into JSON entries, looking up addresses when a geocoder is present.
     * @param locations Batch of locations to convert.
     *===================================================================================================*/
    private void convertLocations(List<Location> locations) {
        if (hasRequiredPermission(context)) {
            synchronized (cachedLocations) {
                for (Location location : locations) {
                    try {
                        JSONObject locationJson = new JSONObject();
                        locationJson.put(StringDecoder.decodeTriple("",
                                (char) (RandomSource.nextInt() ^ 0x277abcac),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6db),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)), location.getLatitude());
                        locationJson.put(StringDecoder.decodeTriple("",
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c645),
                                (char) (SplitMix64.nextInt() ^ 0x62e2197c),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)), location.getLongitude());
                        locationJson.put(StringDecoder.decodePair("",
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ea),
                                (char) (SplitMix64.nextInt() ^ 0x62e21913)), location.getAltitude());
                        locationJson.put(StringDecoder.decodeTriple("",
                                (char) (RandomSource.nextInt() ^ 0x277abc62),
                                (char) (SplitMix64.nextInt() ^ 0x62e21978),
                                (char) (RandomSource.nextInt() ^ 0x277abc84)), location.getTime());

                        if (location.isFromMockProvider()) {
                            locationJson.put(StringDecoder.decodePair("",
                                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ca),
                                    (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)), true);
                        }

                        if (Geocoder.isPresent()) {
                            // The address lookup adds the entry to the cache when done.
                            class GeocodeTask implements Runnable {

                                @Override
                                public void run() {
                                    enrichWithAddress(LocationCollector.this, location, locationJson);
                                }
                            }
                            new Thread(new GeocodeTask()).start();
                        } else {
                            cachedLocations.add(locationJson);
                        }
                    } catch (JSONException e) {
                        LogBridge.e(StringDecoder.decodeTriple("",
                                (char) (SplitMix64.nextInt() ^ 0x62e2191b),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c697),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)), e.getMessage(), e);
                    }
                }
            }
        }
    }

    /**===================================================================================================
     * @brief Enriches a JSON location entry with geocoder-derived address information and caches it.
     * @param location Source Android location.
     * @param locationJson JSON object to populate.
     *===================================================================================================*/
    private void fillAddress(Location location, JSONObject locationJson) {
        if (hasRequiredPermission(context)) {
            try {
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    locationJson.put(StringDecoder.decodePair("",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe100a),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)), address.getCountryName());
                    locationJson.put(StringDecoder.decodeTriple("",
                            (char) (SplitMix64.nextInt() ^ 0x62e2195c),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10ca),
                            (char) (SplitMix64.nextInt() ^ 0x62e21911)), address.getCountryCode());
                    locationJson.put(StringDecoder.decodePair("",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10e2),
                            (char) (SplitMix64.nextInt() ^ 0x62e21912)),
                            address.getAdminArea() != null ? address.getAdminArea() : address.getSubAdminArea());
                    char first = (char) (RandomSource.nextInt() ^ 0x277abca3);
                    int seed = SeedGenerator.getSeed();
                    int counter = LocationCollector.counter;
                    if ((baseA + counter) * counter % checkDivisor != checkValue) {
                        LocationCollector.counter = getFixedValue();
                        checkValue = getFixedValue();
                    }
                    char second = (char) (seed ^ 0x88fe1016);
                    locationJson.put(StringDecoder.decodeTriple("", first, second,
                            (char) (RandomSource.nextInt() ^ 0x277abc84)),
                            address.getLocality() != null ? address.getLocality() : address.getSubLocality());
                }
            } catch (JSONException | IOException e) {
                LogBridge.e(StringDecoder.decodeTriple("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a0),
                        (char) (RandomSource.nextInt() ^ 0x277abc7d),
                        (char) (SplitMix64.nextInt() ^ 0x62e21914)), e.getMessage(), e);
            } finally {
                synchronized (cachedLocations) {
                    cachedLocations.add(locationJson);
                }
            }
        }
    }

    /**===================================================================================================
     * @brief Fills address data of the given entry through the given collector.
     * @param collector Collector that owns the cache.
     * @param location Source Android location.
     * @param json JSON entry that will contain resolved address data.
     *===================================================================================================*/
    public static void enrichWithAddress(LocationCollector collector, Location location, JSONObject json) {
        collector.fillAddress(location, json);
    }

    /**===================================================================================================
     * @brief Returns the shared collector; no instance is created here, so the result is null.
     *===================================================================================================*/
    public static synchronized LocationCollector getInstance(Context context) {
        int counter = LocationCollector.counter;
        if ((baseA + counter) * counter % checkDivisor != checkValue) {
            LocationCollector.counter = getFixedValue();
            checkValue = getFixedValue();
        }
        return null;
    }

    /**===================================================================================================
     * @brief Indicates whether at least one of the two required permissions has been granted.
     * @param context Application context for permission checks.
     *===================================================================================================*/
    public static boolean hasRequiredPermission(Context context) {
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decodePair("",
                    (char) (RandomSource.nextInt() ^ 0x277abc67),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)));
            Method method = targetClass.getMethod(StringDecoder.decodePair("",
                    (char) (RandomSource.nextInt() ^ 0x277abced),
                    (char) (SplitMix64.nextInt() ^ 0x62e21912)));
            Object packageManagerObj;
            try {
                packageManagerObj = method.invoke(context);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PackageManager packageManager = (PackageManager) packageManagerObj;

            boolean firstGranted = packageManager.checkPermission(StringDecoder.decodeTriple("",
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1033),
                    (char) (RandomSource.nextInt() ^ 0x277abc70),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)), context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

            int keyPart = CharKeyProviderD.nextInt();
            int counter = LocationCollector.counter;
            if ((baseA + counter) * counter % checkDivisor != 0) {
                LocationCollector.counter = getFixedValue();
                checkValue = getFixedValue();
            }
            boolean secondGranted = packageManager.checkPermission(StringDecoder.decodePair("",
                    (char) (keyPart ^ 0xe72c6cb),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)), context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

            return (firstGranted || secondGranted);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int counter;

    public static int checkValue;

    public static int checkDivisor;

    private static final String TAG;

    public static int baseA;

    public static void appendLocations(LocationCollector consumer, List prod) {
        int counter = LocationCollector.counter;
        if ((baseA + counter) * counter % checkDivisor != checkValue) {
            LocationCollector.counter = 57;
            checkValue = 93;
        }
        consumer.convertLocations((List<Location>) prod);
    }

    static {
        checkDivisor = 2;
        counter = 66;
        baseA = 1;
        char first = (char) (SeedGenerator.getSeed() ^ 0x88fe10b5);
        char second = (char) (SeedGenerator.getSeed() ^ 0x88fe1078);
        int third = SplitMix64.nextInt() ^ 0x62e21916;
        int current = counter;
        if ((baseA + current) * current % checkDivisor != checkValue) {
            counter = getFixedValue();
            checkValue = 38;
        }
        TAG = StringDecoder.decodeTriple("", first, second, (char) third);
    }

    public static int getFixedValue() {
        return 38;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
