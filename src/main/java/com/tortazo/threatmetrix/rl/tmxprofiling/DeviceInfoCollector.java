/*
 * Static helpers gather device, app, telephony, storage, locale, time-zone and runtime attributes
 * and return each one as a string, number, map or list for a profiling payload. Several of them,
 * such as parseLongValue, getCpuCount, getProfileNetworkInfo, getIdentifierAndCount and
 * getCloneStatus, first ask the NativeBridge singleton and use plain Java or Android APIs only
 * when the native side is not loaded or returns nothing usable. Every literal key, path, separator
 * and log text is built at runtime by StringDecoder from masked chars, so the code shows only how
 * values are combined. The only shared state is the static TAG and the reflective
 * SYSTEM_PROPERTY_GETTER, both set at class load. Parsing goes through readMapFromFile and
 * identifiers go through StringChecks.hash.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaDrm;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ArithmeticHelper;

/**
 * Every method here is static and keeps no per-call state. Callers use the class directly, and the
 * nested types are small helpers for JSON formatting, keys and time-zone results.
 */
public class DeviceInfoCollector {
    /**
     * Built once during class initialisation from the XOR key classes and StringDecoder. Its text
     * therefore depends only on those key values and never changes while the process runs.
     */
    public static final String EMPTY_STRING_B = StringDecoder.decodeWide("",
            (char) (XorKey871B.value() ^ 0x871b8e9c), (char) (XorKey871B.value() ^ 0x871b8ec6),
            (char) (XorKey871B.value() ^ 0x871b8e3e));
    /**
     * Built the same way as the public constant above but kept private. Reordering these static
     * initialisers is safe only while the key classes do not depend on this class.
     */
    private static final String EMPTY_STRING_A = StringDecoder.decodeWide("",
            (char) (XorKeyD940.value() ^ 0xd940b39c), (char) (XorKey871B.value() ^ 0x871b8e4a),
            (char) (XorKeyC7C1.value() ^ 0xc7c1146a));
    private static final String EMPTY_STRING_C = StringDecoder.decode("",
            (char) (XorKey871B.value() ^ 0x871b8e7a), (char) (XorKeyC4B5.value() ^ 0xc4b59af6));
    private static final String EMPTY_STRING_D = StringDecoder.decode("",
            (char) (XorKeyD940.value() ^ 0xd940b3bb), (char) (XorKey871B.value() ^ 0x871b8e38));

    /**
     * One tag shared by every log call in this class and returned by getTag, so the static helpers
     * and the nested formatter log under the same name.
     */
    private static final String TAG = Logger2.tagFor(DeviceInfoCollector.class);
    /**
     * Resolved once at class load: ReflectionHelper locates the class registered as
     * SYSTEM_PROPERTIES and then a method on it by a decoded name with a single String parameter.
     * lookupName invokes it statically with a null receiver, so the method must be static for
     * those calls to work.
     */
    private static final Method SYSTEM_PROPERTY_GETTER = ReflectionHelper.findMethod(ReflectionHelper.findClass(ReflectionHelper.KnownClass.SYSTEM_PROPERTIES),
            StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8edc),
            (char) (XorKeyC4B5.value() ^ 0xc4b59a5c), (char) (XorKeyC7C1.value() ^ 0xc7c1146d)),
            String.class);

    /**
     * The input is used as a path, not parsed as a number. Null or empty input returns 0 at once.
     * Otherwise the result is the native getFileTime with flag true when the library is loaded,
     * and the Java getFileTime below when it is not. The input and the result are both logged.
     */
    public static long parseLongValue(String value) {
        long v;
        if (StringChecks.isNullOrEmpty(value)) {
            Logger2.Log.debug(TAG, StringDecoder.decode("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c11466),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af1)));
            return 0L;
        }
        // getFileSizeFromPath calls this same native method with false. The boolean decides which
        // of the two callers' results comes back, so the two paths are not interchangeable.
        if (NativeBridge.getInstance().isLoaded()) {
            v = NativeBridge.getInstance().getFileTime(value, true);
        } else {
            v = getFileTime(value);
        }
        Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                (char) (XorKeyC7C1.value() ^ 0xc7c114cd), (char) (XorKey871B.value() ^ 0x871b8e96),
                (char) (XorKeyD940.value() ^ 0xd940b303)) + value
                + StringDecoder.decodeWide("", (char) (XorKeyD940.value() ^ 0xd940b3a3),
                (char) (XorKey871B.value() ^ 0x871b8e59), (char) (XorKeyD940.value() ^ 0xd940b302)) + v);
        return v;
    }


    /**
     * Builds a key-to-value map from a text file of delimited lines and keeps only the keys listed
     * in keysToMatch. A null file name, a null key set or a missing file gives an empty,
     * modifiable map rather than null. When a key appears on several lines, the last line wins
     * because each match is put again.
     */
    public static Map<String, String> readMapFromFile(String fileName, Set<String> keysToMatch, String delimiter) {
        Map<String, String> result = new HashMap<>();

        if (fileName != null && keysToMatch != null) {
            File file = new File(fileName);

            if (file.exists()) {
                // try-with-resources closes the reader on both normal end and IOException. An
                // error part-way through keeps the pairs already read and just logs.
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String value = "";
                        // Only the first two fields are used. For a line "k<delim>v<delim>x" with
                        // k in the key set, the entry is k→"v" and the third field is ignored.
                        List<String> splitStr = StringChecks.split(line, delimiter);
                        if (splitStr.isEmpty()) {
                            continue;
                        }

                        // The key is trimmed before the lookup, so " k " still matches "k". A line
                        // that trims to an empty key is skipped even if the set contains "".
                        String key = splitStr.get(0).trim();
                        if (key.length() == 0 || !keysToMatch.contains(key)) {
                            continue;
                        }

                        // A matching line with no delimiter still produces an entry whose value is
                        // the empty string, so callers cannot tell "present but empty" from
                        // "present with no value".
                        if (splitStr.size() > 1) {
                            value = splitStr.get(1).trim();
                        }

                        result.put(key, value);
                    }
                } catch (IOException e) {
                    Logger2.Log.errorDetail(TAG, StringDecoder.decodeWide("",
                            (char) (XorKeyC4B5.value() ^ 0xc4b59a0d),
                            (char) (XorKey871B.value() ^ 0x871b8e7d),
                            (char) (XorKeyC4B5.value() ^ 0xc4b59af3)), e.toString());
                }
            }
        }

        return result;
    }

    /**
     * Reads the current sticky broadcast for a decoded action and reports a status label plus
     * either a level fraction or a fixed marker. The result map always ends up with exactly two
     * entries when the intent exists, and is empty when it does not.
     */
    public static Map<String, Object> getBatteryInfo(ContextHolder context) {
        Map<String, Object> batteryInfo = new HashMap<>(2);
        // registerReceiver with a null receiver does not register anything. It only returns the
        // last sticky Intent for the filter, or null if none has been sent.
        Intent intent = context.androidContext.registerReceiver(null, new IntentFilter(StringDecoder.decodeWide("",
                (char) (XorKeyC7C1.value() ^ 0xc7c114a2), (char) (XorKeyD940.value() ^ 0xd940b38f),
                (char) (XorKey871B.value() ^ 0x871b8e38))));

        // With no sticky intent there is nothing to read, so the empty map goes back instead of
        // null. Callers should test isEmpty rather than null.
        if (intent == null) {
            return batteryInfo;
        }

        // A missing status extra defaults to -1, which falls to the default label below, the same
        // one used for status 1.
        int status = intent.getIntExtra(StringDecoder.decode("",
                (char) (XorKeyD940.value() ^ 0xd940b393), (char) (XorKeyC4B5.value() ^ 0xc4b59afe)), -1);

        String statusMessage;
        // Status 2 and 5 each get their own label, 3 and 4 share one, and 1 together with every
        // other value, including the missing-extra default, shares the last one.
        switch (status) {
            case 2:
                statusMessage = StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8e9c),
                        (char) (XorKeyD940.value() ^ 0xd940b301));
                break;

            case 3:
            case 4:
                statusMessage = StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8e1f),
                        (char) (XorKeyC7C1.value() ^ 0xc7c114d7),
                        (char) (XorKeyD940.value() ^ 0xd940b303));
                break;

            case 5:
                statusMessage = StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8e73),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146a));
                break;

            case 1:
            default:
                statusMessage = StringDecoder.decode("", (char) (XorKeyC4B5.value() ^ 0xc4b59acd),
                        (char) (XorKey871B.value() ^ 0x871b8e3b));
                break;
        }

        int level = intent.getIntExtra(StringDecoder.decode("",
                (char) (XorKeyC4B5.value() ^ 0xc4b59a84), (char) (XorKey871B.value() ^ 0x871b8e35)), -1);
        // The scale defaults to 100 when absent, and level defaults to -1. A missing level with
        // the default scale therefore stores -1/100 = -0.01 as the fraction.
        int scale = intent.getIntExtra(StringDecoder.decodeWide("",
                (char) (XorKeyD940.value() ^ 0xd940b31c), (char) (XorKeyD940.value() ^ 0xd940b387),
                (char) (XorKey871B.value() ^ 0x871b8e39)), 100);

        // A zero or negative scale would make the division meaningless, so a fixed marker is
        // stored under a different key instead of a fraction.
        if (scale <= 0) {
            batteryInfo.put(StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c11409),
                    (char) (XorKeyD940.value() ^ 0xd940b377), (char) (XorKeyC4B5.value() ^ 0xc4b59af3)),
                    StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8ebb),
                    (char) (XorKey871B.value() ^ 0x871b8e68), (char) (XorKeyC7C1.value() ^ 0xc7c1146e)));
        } else {
            // Float division gives a fraction, not a percentage. level 45 and scale 100 give
            // 0.45f, and level 3 with scale 4 gives 0.75f.
            float levelPercentage = ((float) level / (float) scale);
            batteryInfo.put(StringDecoder.decode("", (char) (XorKeyD940.value() ^ 0xd940b353),
                    (char) (XorKey871B.value() ^ 0x871b8e35)), levelPercentage);
        }

        // The status label is added in every branch, after the level entry, so both keys are
        // present whenever an intent was found.
        batteryInfo.put(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8eb7),
                (char) (XorKeyC7C1.value() ^ 0xc7c1146a)), statusMessage);
        return batteryInfo;
    }

    /**
     * Reports screen state. Newer SDK levels use ScreenState.isInteractive. Older ones use the
     * deprecated PowerManager.isScreenOn, and only when DeviceEnv.PowerAccess allows it.
     */
    public static boolean isScreenOn(ContextHolder context) {
        Context appContext = context.androidContext;
        // On SDK levels at or above SCREEN_STATE_API the result comes straight from ScreenState,
        // and none of the permission or exception handling below applies.
        if (DeviceEnv.BuildProps.Version.sdkInt >= DeviceEnv.BuildProps.VersionCodes.SCREEN_STATE_API) {
            return ScreenState.isInteractive(appContext);
        }

        // When access is not allowed, the service lookup is skipped entirely and the method falls
        // through to the default true.
        if (DeviceEnv.PowerAccess.isAllowed()) {
            try {
                Object powerService = appContext.getSystemService(StringDecoder.decode("",
                        (char) (XorKeyC4B5.value() ^ 0xc4b59ab3),
                        (char) (XorKey871B.value() ^ 0x871b8e3b)));
                // The instanceof check also rejects a null service, so a missing power service
                // falls through to true rather than throwing.
                if (powerService instanceof PowerManager) {
                    return ((PowerManager) powerService).isScreenOn();
                }
            } catch (SecurityException e) {
                Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                        (char) (XorKey871B.value() ^ 0x871b8e0d),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59aa4),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59af5)) + e.toString());
                ErrorReporter.report(e);
            } catch (Exception e) {
                Logger2.Log.error(TAG, e.toString());
            }
        }
        // Reached after a refusal, an exception or an unexpected service object. Every failure is
        // reported as "screen on", never as off.
        return true;
    }


    /**
     * The native count is preferred. A result of 0 or below, which covers an unloaded library if
     * it reports that way, is replaced by the JVM's availableProcessors, which is always at least
     * 1.
     */
    public static int getCpuCount() {
        int cpuCount = NativeBridge.getInstance().getCpuCount();
        if (cpuCount <= 0) {
            cpuCount = Runtime.getRuntime().availableProcessors();
        }
        return cpuCount;
    }


    /**
     * Reads one decoded property name from a decoded file with a decoded delimiter. Because the
     * key set has one member, the returned map has at most one entry and is empty when the file or
     * key is missing.
     */
    public static Map<String, String> getSystemPropertiesMap() {
        Set<String> propertyNames = new HashSet<>();
        Collections.addAll(propertyNames, StringDecoder.decode("", (char) (XorKeyD940.value() ^ 0xd940b300),
                (char) (XorKeyC4B5.value() ^ 0xc4b59afe)));

        Map<String, String> propertiesMap = readMapFromFile(StringDecoder.decodeWide("",
                (char) (XorKeyC7C1.value() ^ 0xc7c1144c), (char) (XorKeyD940.value() ^ 0xd940b3df),
                (char) (XorKeyD940.value() ^ 0xd940b305)), propertyNames,
                StringDecoder.decodeWide("", (char) (XorKeyD940.value() ^ 0xd940b3ff),
                (char) (XorKeyD940.value() ^ 0xd940b306), (char) (XorKeyD940.value() ^ 0xd940b303)));

        Logger2.trace(TAG, StringDecoder.decode("", (char) (XorKeyD940.value() ^ 0xd940b38d),
                (char) (XorKeyD940.value() ^ 0xd940b305)));

        Logger2.Log.debug(TAG, StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c114a9),
                (char) (XorKeyC7C1.value() ^ 0xc7c11439), (char) (XorKey871B.value() ^ 0x871b8e39)) + propertiesMap);

        return propertiesMap;
    }

    /**
     * Converts a platform Location into the profiling model and passes the flag b through
     * unchanged as the last constructor argument. A null location gives null. Accuracy is boxed
     * and becomes null when the fix has none, so 0 is not used for "unknown".
     */
    public static LocationModels.GenericLocation locationToGeneric(Location test2, boolean b) {
        if (test2 == null) {
            return null;
        } else {
            boolean mockLocation = LocationUtils.isMock(test2);
            return new LocationModels.GenericLocation(test2.getLatitude(), test2.getLongitude(), test2.getAltitude(), test2.hasAccuracy() ? test2.getAccuracy() : null, LocationUtils.getFixTime(test2), mockLocation, b);
        }

    }

    /**
     * Builds one long string from telephony, storage, screen, app, browser and build fields and
     * returns its StringChecks hash. Early failures return "" rather than a hash, so callers must
     * handle an empty identifier. The order of appends is the identifier's format: reordering any
     * step changes every hash it produces.
     */
    public static String getDeviceDetails(ContextHolder context, Map<String, String> appList, Map<String, String> browserList) throws InterruptedException {
        Logger2.Log.debug(TAG, StringDecoder.decode("",
                (char) (XorKeyC7C1.value() ^ 0xc7c114c5), (char) (XorKeyC7C1.value() ^ 0xc7c1146f)));
        StringBuilder deviceStr = new StringBuilder();

        // Returns "" without throwing and without clearing the flag, so an interrupted caller
        // still sees the interrupt afterwards.
        if (Thread.currentThread().isInterrupted()) {
            return "";
        }

        // The telephony part is all-or-nothing. A SecurityException or any other exception returns
        // "" immediately, so no partial string is ever hashed.
        try {
            Context applicationContext = context.androidContext.getApplicationContext();
            Object serviceObj = applicationContext.getSystemService(StringDecoder.decode("",
                    (char) (XorKeyD940.value() ^ 0xd940b35a), (char) (XorKeyC4B5.value() ^ 0xc4b59af4)));
            if (!(serviceObj instanceof TelephonyManager)) {
                return "";
            }
            TelephonyManager tmgr = (TelephonyManager) serviceObj;
            String service;

            // Phone type 1 uses the live operator name. Every other type, including 0, appends a
            // fixed decoded string, so the identifier stays stable across those radios.
            boolean phoneTypeGSM = tmgr.getPhoneType() == 1;
            if (phoneTypeGSM) {
                service = tmgr.getNetworkOperatorName();
            } else {
                service = StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8e2a),
                        (char) (XorKey871B.value() ^ 0x871b8e69), (char) (XorKey871B.value() ^ 0x871b8e3a));
            }

            // The SIM country code is appended directly after the service string with no separator
            // between them.
            deviceStr.append(service).append(tmgr.getSimCountryIso());
        } catch (SecurityException e) {
            Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                    (char) (XorKeyD940.value() ^ 0xd940b3f5), (char) (XorKeyD940.value() ^ 0xd940b340),
                    (char) (0xd940b303 ^ XorKeyD940.value())) + e);
            ErrorReporter.report(e);
            // The SecurityException is logged and reported through ErrorReporter before returning,
            // while other exceptions are only logged.
            return "";
        } catch (Exception e) {
            Logger2.Log.error(TAG, e.toString());
            return "";
        }
        // getMemoryBytes is the total size of the data file system. Dividing by 1024 three times
        // gives GiB as a float, for example 34359738368 bytes → 32.0, which is appended in Float's
        // text form.
        deviceStr.append(getMemoryBytes() / 1024.0f / 1024.0f / 1024.0f);

        ScreenMetrics stat = new ScreenMetrics(context);
        int internal = stat.getWidth();
        int external = stat.getHeight();
        // The larger dimension always goes first, so portrait 1080×2400 and landscape 2400×1080
        // both produce "2400", separator, "1080", and rotation does not change the hash.
        if (internal >= external) {
            deviceStr.append(internal).append(StringDecoder.decode("", (char) (XorKeyD940.value() ^ 0xd940b344),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af7))).append(external);
        } else {
            deviceStr.append(external).append(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8e9b),
                    (char) (0xd940b303 ^ XorKeyD940.value()))).append(internal);
        }

        // Each installed-app value gets a separator after it. Iteration follows the map's own
        // order, so a HashMap passed in gives no guaranteed order across runs.
        if (!appList.isEmpty()) {
            for (String installedApp : appList.values()) {
                deviceStr.append(ArithmeticHelper.builderOf(installedApp)
                        .append(StringDecoder.decode("", (char) (XorKeyC4B5.value() ^ 0xc4b59a27),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146d))).toString());
            }
            // drop the separator after the last app
            deviceStr.deleteCharAt(deviceStr.lastIndexOf(StringDecoder.decodeWide("",
                    (char) (XorKey871B.value() ^ 0x871b8ef6), (char) (XorKeyC7C1.value() ^ 0xc7c114eb),
                    (char) (XorKey871B.value() ^ 0x871b8e39))));
        }

        Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                (char) (XorKey871B.value() ^ 0x871b8ee3), (char) (XorKeyD940.value() ^ 0xd940b3cc),
                (char) (XorKeyC7C1.value() ^ 0xc7c11469)));
        // Only one decoded key is read from browserList. A non-empty list without that key adds
        // "", so the browser part silently disappears rather than failing.
        if (!browserList.isEmpty()) {
            String browser = browserList.get(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c11426),
                    (char) (XorKey871B.value() ^ 0x871b8e38)));
            deviceStr.append(browser != null ? browser : "");

        }
        // The model, brand, device, product and release fields are appended in that fixed order,
        // each after its own decoded separator.
        deviceStr.append(DeviceEnv.BuildProps.model);

        deviceStr.append(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8e05),
                (char) (XorKeyC7C1.value() ^ 0xc7c11468)));
        deviceStr.append(DeviceEnv.BuildProps.brand);


        deviceStr.append(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8ed2),
                (char) (XorKeyC7C1.value() ^ 0xc7c11469)));
        deviceStr.append(DeviceEnv.BuildProps.device);

        deviceStr.append(StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c1143e),
                (char) (XorKeyC4B5.value() ^ 0xc4b59a98), (char) (XorKeyC4B5.value() ^ 0xc4b59af0)));
        deviceStr.append(DeviceEnv.BuildProps.product);

        deviceStr.append(StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c11450),
                (char) (XorKeyC4B5.value() ^ 0xc4b59af9), (char) (XorKey871B.value() ^ 0x871b8e3d)));
        deviceStr.append(DeviceEnv.BuildProps.Version.release);

        Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                (char) (XorKeyD940.value() ^ 0xd940b34a), (char) (XorKeyC4B5.value() ^ 0xc4b59a16),
                (char) (XorKey871B.value() ^ 0x871b8e3c)) + deviceStr + StringDecoder.decodeWide("",
                (char) (XorKey871B.value() ^ 0x871b8e46), (char) (XorKey871B.value() ^ 0x871b8e07),
                (char) (XorKey871B.value() ^ 0x871b8e3e)));

        // The hash alone is returned, so the raw concatenation appears only in the debug log
        // above.
        String encoded = StringChecks.hash(deviceStr.toString());
        return encoded;
    }


    /**
     * Delegates entirely to NetworkInfoReader with the Android context.
     */
    public static NetworkDetails getNetworkInfo(ContextHolder context) throws InterruptedException {
        NetworkDetails info = NetworkInfoReader.read(context.androidContext);
        return info;
    }


    /**
     * Takes the native value for the app data directory, obtained through getFileSizeFromPath with
     * flag false. A result of exactly 0 falls back to getSharedPreferenceSize, which returns a
     * stored first-seen time in seconds, so callers can get values on two different scales.
     */
    public static long getStorageFreeOrTotal(ContextHolder context) throws InterruptedException {
        long fileSize = getFileSizeFromPath(context.androidContext.getApplicationInfo().dataDir);
        // Only 0 triggers the fallback. A negative native value would be returned as it is.
        if (fileSize != 0L) {
            return fileSize;
        }
        return getSharedPreferenceSize(context);
    }

    /**
     * Lists which permissions from permssionSet the app requested, split into granted and
     * not-granted groups, each part shortened to the text after its last decoded separator.
     * Returns null when the set is null or empty, when none of them were requested, or when the
     * package cannot be found.
     */
    public static String getPermissionString(Context context, Set<String> permssionSet) {
        try {
            // Null and empty are rejected first so the reflective lookup below is not done for
            // nothing.
            if (permssionSet == null || permssionSet.isEmpty()) {
                return null;
            }

            // The class and method are looked up by decoded names through reflection. Any failure
            // here, such as ClassNotFoundException, reaches the outer catch and is rethrown
            // unchecked.
            Class<?> clazz = Class.forName(StringDecoder.decodeWide("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59aa5),
                    (char) (XorKeyC7C1.value() ^ 0xc7c1141e),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af4)));
            Method method = clazz.getMethod(StringDecoder.decode("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59aed),
                    (char) (XorKeyC7C1.value() ^ 0xc7c11463)));

            try {
                Object obj;
                try {
                    // Invoked on the context with no arguments, and the result is cast to
                    // PackageManager. A wrong return type surfaces as a ClassCastException through
                    // rethrow$.
                    obj = method.invoke(context);
                } catch (InvocationTargetException e) {
                    // Unwrapping the cause means callers see the real exception raised inside the
                    // invoked method instead of the reflection wrapper.
                    throw e.getCause();
                }
                PackageManager packageManager = (PackageManager) obj;

                // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags as
                // parallel arrays, which is why one index addresses both below.
                PackageInfo packageManagerPackageName = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                List<String> requestedPermissions = Arrays.asList(packageManagerPackageName.requestedPermissions);

                StringBuilder usedPermissions = new StringBuilder();
                StringBuilder notUsedPermissions = new StringBuilder();

                // Output order follows the iteration order of permssionSet, so a HashSet can list
                // the same permissions in a different order from call to call.
                for (String permission : permssionSet) {
                    int index = requestedPermissions.indexOf(permission);
                    String temp;

                    // indexOf returns the first matching position. Permissions not requested by
                    // the app are skipped and appear in neither group.
                    if (index == -1) {
                        continue;
                    } else {
                        // Keeps the text after the last separator. When the separator is absent,
                        // lastIndexOf gives -1 and +1 makes it 0, so the whole name is kept.
                        temp = permission.substring(permission.lastIndexOf(StringDecoder.decodeWide("",
                                (char) (XorKey871B.value() ^ 0x871b8e43),
                                (char) (XorKey871B.value() ^ 0x871b8e33),
                                (char) (XorKeyD940.value() ^ 0xd940b304))) + 1);
                    }

                    // Reads the grant bit at the same index found in requestedPermissions, so a
                    // granted one goes to the first group and every other one to the second.
                    if ((packageManagerPackageName.requestedPermissionsFlags[index] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        if (usedPermissions.length() > 0) {
                            usedPermissions.append(StringDecoder.decodeWide("",
                                    (char) (XorKey871B.value() ^ 0x871b8e06),
                                    (char) (XorKey871B.value() ^ 0x871b8e09),
                                    (char) (XorKey871B.value() ^ 0x871b8e39)));
                        }
                        usedPermissions.append(temp);
                    } else {
                        if (notUsedPermissions.length() > 0) {
                            notUsedPermissions.append(StringDecoder.decode("",
                                    (char) (XorKeyD940.value() ^ 0xd940b37b),
                                    (char) (XorKey871B.value() ^ 0x871b8e3d)));
                        }
                        notUsedPermissions.append(temp);
                    }
                }

                // Both groups empty means no permission from the set was requested, and that is
                // reported as null rather than an empty wrapper.
                if (usedPermissions.length() == 0 && notUsedPermissions.length() == 0) {
                    return null;
                } else {
                    // The result is a decoded prefix, then the granted group between its own
                    // markers when present, then a joiner only when both groups exist, then the
                    // other group between its markers, then a closing string.
                    StringBuilder permissionStringBuilder = new StringBuilder(StringDecoder.decode("",
                            (char) (XorKeyC4B5.value() ^ 0xc4b59ac5),
                            (char) (XorKeyD940.value() ^ 0xd940b300)));
                    if (usedPermissions.length() > 0) {
                        permissionStringBuilder.append(StringDecoder.decode("",
                                (char) (XorKeyC7C1.value() ^ 0xc7c11448),
                                (char) (XorKeyC7C1.value() ^ 0xc7c11462))).append(usedPermissions)
                                .append(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8ee7),
                                (char) (XorKeyD940.value() ^ 0xd940b30f)));
                    }

                    // The joiner is written only when the granted group was also written, so a
                    // result with just the second group has no leading joiner.
                    if (notUsedPermissions.length() > 0) {
                        if (usedPermissions.length() > 0) {
                            permissionStringBuilder.append(StringDecoder.decode("",
                                    (char) (XorKeyC4B5.value() ^ 0xc4b59a37),
                                    (char) (XorKey871B.value() ^ 0x871b8e38)));
                        }
                        permissionStringBuilder.append(StringDecoder.decode("",
                                (char) (XorKeyC7C1.value() ^ 0xc7c11403),
                                (char) (XorKeyD940.value() ^ 0xd940b301))).append(notUsedPermissions)
                                .append(StringDecoder.decodeWide("",
                                (char) (XorKeyC4B5.value() ^ 0xc4b59a21),
                                (char) (XorKey871B.value() ^ 0x871b8eb6),
                                (char) (XorKeyD940.value() ^ 0xd940b305)));
                    }
                    return permissionStringBuilder.append(StringDecoder.decodeWide("",
                            (char) (XorKeyC4B5.value() ^ 0xc4b59ad5),
                            (char) (XorKeyC4B5.value() ^ 0xc4b59acb),
                            (char) (XorKey871B.value() ^ 0x871b8e3e))).toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is treated as "nothing to report" and gives null, not an
                // exception.
                return null;
            }
        } catch (Throwable thrown) {
            // rethrow$ lets checked exceptions, including the unwrapped InvocationTargetException
            // causes, escape unchanged even though this method declares none.
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads the first line of each of num numbered files, built as prefix + index + suffix, and
     * joins the lines that exist with a decoded separator. num of 0 or less gives "".
     */
    public static String readFilesContent(int num) {
        StringBuilder builder = new StringBuilder();
        // For num = 3 with only files 0 and 2 present, the result is line0, separator, line2.
        // Missing files add nothing at all.
        for (int i = 0; i < num; ++i) {
            File file = new File(StringDecoder.decodeWide("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59aee),
                    (char) (XorKeyC7C1.value() ^ 0xc7c11477), (char) (XorKeyD940.value() ^ 0xd940b305))
                    + i
                    + StringDecoder.decodeWide("",
                    (char) (XorKey871B.value() ^ 0x871b8e83), (char) (XorKeyC7C1.value() ^ 0xc7c114c4),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af3)));
            boolean exist = file.exists();
            // The alternate fixed path is tried only when exactly one file was asked for and index
            // 0 is missing. With num above 1, missing files are just skipped.
            if (num == 1 && !exist) {
                file = new File(StringDecoder.decodeWide("",
                        (char) (XorKey871B.value() ^ 0x871b8e41), (char) (XorKey871B.value() ^ 0x871b8e44),
                        (char) (XorKeyD940.value() ^ 0xd940b307)));
                exist = file.exists();
            }
            // When the read succeeds, oneFile is the first line only. For an empty file it is
            // null.
            if (exist) {
                String oneFile;
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    oneFile = reader.readLine();
                } catch (IOException e) {
                    // A read error substitutes a fixed decoded marker for the line, so the failed
                    // index still takes a slot in the output.
                    oneFile = StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8e38),
                            (char) (XorKeyC7C1.value() ^ 0xc7c11462));
                    Logger2.Log.errorThrowable(TAG, StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8efb),
                            (char) (0xd940b305 ^ XorKeyD940.value())) + i, e);
                }
                // The separator depends on the builder already having text. An empty first file
                // therefore leaves the builder empty, and the next line is appended without a
                // leading separator.
                if (builder.length() > 0) {
                    builder.append(StringDecoder.decode("", (char) (XorKeyC4B5.value() ^ 0xc4b59a9e),
                            (char) (XorKeyD940.value() ^ 0xd940b30f)));
                }

                if (oneFile != null) {
                    builder.append(oneFile);
                }
            }
        }

        return builder.toString();
    }

    /**
     * Free space on the data directory's file system in bytes, rounded down to whole MiB and then
     * down to a multiple of ten. Returns 0 when either the free-block count or the block size is
     * 0.
     */
    public static long getStorageSize() {
        FsStats statitics = new FsStats(Environment.getDataDirectory().getPath());
        long size = statitics.getFreeBlocks();
        long total = statitics.getBlockSize();
        long result = 0L;
        // Both factors must be non-zero. Otherwise result keeps its 0 default and the rounding is
        // skipped.
        if (size != 0L && total != 0L) {
            // Shifting right and then left by 20 clears the low 20 bits, leaving whole MiB, and
            // /10*10 then drops the last digit. For 1000 free blocks of 4096 bytes: 4096000 →
            // 3145728 → 3145720.
            result = ((size * total >> 20 << 20) / 10L) * 10L;
        }

        Logger2.trace(TAG, StringDecoder.decodeWide("", (char) (XorKeyD940.value() ^ 0xd940b3d2),
                (char) (XorKeyD940.value() ^ 0xd940b368), (char) (XorKeyC7C1.value() ^ 0xc7c11469)));

        Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                (char) (XorKeyC7C1.value() ^ 0xc7c11441), (char) (XorKeyC4B5.value() ^ 0xc4b59a86),
                (char) (XorKeyD940.value() ^ 0xd940b304)) + result);
        return result;
    }

    /**
     * Exposes TAG so nested and static helpers log under the same tag without reading the private
     * field.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Returns a Base64 (NO_WRAP) string of a byte-array property read from a MediaDrm instance, or
     * null on any failure or when three seconds pass without a result.
     */
    public static String getMediaDrmId() {
        // Local Callable so the MediaDrm work runs on a separate thread and the caller can bound
        // the wait.
        class GetMediaDrmId implements Callable<String> {
            @Override
            public String call() {

                // UUID built from two fixed long halves and passed to the MediaDrm constructor.
                final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

                // try-with-resources closes the MediaDrm whether or not the property read
                // succeeds.
                try (MediaDrm wvDrm = new MediaDrm(WIDEVINE_UUID)) {
                    // The property is requested by an empty key, and its bytes are encoded without
                    // line breaks so the result is a single line.
                    byte[] wideVineId = wvDrm.getPropertyByteArray("");
                    return Base64.encodeToString(wideVineId, Base64.NO_WRAP);
                } catch (Exception e) {
                    // Every exception, including an unsupported scheme or a refused property read,
                    // becomes null instead of reaching the executor.
                    return null;
                }
            }
        }

        GetMediaDrmId task = new GetMediaDrmId();
        String threadId;
        // A fresh single-thread executor per call, so no thread outlives the call once it is shut
        // down below.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<String> future = executor.submit(task);
        try {
            // Waits at most three seconds. Timeout, interruption and execution failure all land in
            // the catch.
            threadId = future.get(3L, TimeUnit.SECONDS);
        } catch (Exception e) {
            // cancel(true) interrupts the worker so a stuck call is not left running, and the
            // caller then gets null.
            future.cancel(true);
            threadId = null;
        }
        // shutdownNow runs on both paths, stops the pool and interrupts any work still running.
        executor.shutdownNow();

        return threadId;
    }


    /**
     * The native network profile wins when it is non-null. Otherwise the result comes from
     * NetworkProfiler.collect.
     */
    public static NetworkProfile getProfileNetworkInfo() throws InterruptedException {
        NetworkProfile profile = NativeBridge.getInstance().getNetworkProfile();
        if (profile != null) {
            return profile;
        }

        return NetworkProfiler.collect();
    }


    /**
     * Builds a single-line summary: the app's package name, its version name, its version code and
     * the GMS version from NativeBridge, joined by decoded separators. Missing values become fixed
     * placeholders rather than "null".
     */
    public static String getDeviceProfileString(ContextHolder context) {
        String packageName = StringDecoder.decode("", (char) (XorKeyC4B5.value() ^ 0xc4b59a5d),
                (char) (XorKey871B.value() ^ 0x871b8e39));

        DeviceEnv.AppInfo appInfo = new DeviceEnv.AppInfo(context);
        packageName = appInfo.getPackageName();

        DeviceEnv.PackageVersion packageVersion = new DeviceEnv.PackageVersion(context.androidContext, packageName, DeviceEnv.QueryMode.VERSION);

        int versionCode = packageVersion.getVersionCode();
        String versionName = packageVersion.getVersionName();

        // The package name, version name, version code and GMS version appear in that order. A
        // null versionName and a versionCode of -1 each get a decoded placeholder.
        StringBuilder builder = ArithmeticHelper.builderOf(packageName);
        builder.append(StringDecoder.decodeWide("", (char) (XorKeyC4B5.value() ^ 0xc4b59a4f),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59ac1), (char) (XorKeyC4B5.value() ^ 0xc4b59af7)))
                .append(versionName == null ? StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8e2b),
                        (char) (XorKeyC7C1.value() ^ 0xc7c114e4), (char) (XorKeyC7C1.value() ^ 0xc7c1146b)) : versionName)
                .append(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c11440),
                        (char) (XorKeyD940.value() ^ 0xd940b307)))
                .append(versionCode == -1 ? StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c114fd),
                        (char) (XorKey871B.value() ^ 0x871b8e3e)) : versionCode);

        // The GMS version comes only from the native side, and a null answer is replaced by a
        // placeholder in the builder below.
        String gmsVersion = NativeBridge.getInstance().getGmsVersion();

        builder.append(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c1146d),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146c)))
                .append(gmsVersion == null ? StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c114c8),
                        (char) (XorKeyC7C1.value() ^ 0xc7c114ee), (char) (XorKeyD940.value() ^ 0xd940b306)) : gmsVersion);

        String tag = getTag();
        Logger2.trace(tag, StringDecoder.decodeWide("", (char) (0xc7c114fd ^ XorKeyC7C1.value()),
                (char) (XorKeyD940.value() ^ 0xd940b374), (char) (XorKeyC4B5.value() ^ 0xc4b59af4)));
        Logger2.Log.debug(tag, StringDecoder.decodeWide("",
                (char) (XorKeyC7C1.value() ^ 0xc7c114fe), (char) (XorKeyC7C1.value() ^ 0xc7c114bc),
                (char) (0xd940b306 ^ XorKeyD940.value())) + builder.toString());

        return builder.toString();


    }


    /**
     * Reports whether the host resolves to a wildcard or loopback address. A name that cannot be
     * resolved also counts as local, so only a name that resolves to a normal address gives false.
     */
    public static boolean isLocalhost(String proxyServerName) {
        try {
            InetAddress addr = InetAddress.getByName(proxyServerName);
            // Per InetAddress, a null or empty name resolves to the loopback address, so either
            // input gives true here. getByName can also perform a blocking DNS lookup for other
            // names.
            if (addr.isAnyLocalAddress() || addr.isLoopbackAddress()) {
                return true;
            }
        } catch (UnknownHostException e) {
            // Resolution failure returns true, which makes getSystemPropertyDevice drop the proxy
            // instead of reporting a host it cannot resolve.
            return true;
        }

        return false;
    }

    /**
     * Collects operator and cell data into a map and returns its toString only when the map holds
     * at least three entries. It returns null when telephony cannot be read, when neither decoded
     * permission is granted, or when the telephony service is unavailable.
     */
    public static String getCarrierInfo(ContextHolder holder) {
        // Without the telephony capability, no permission check or service lookup is done.
        if (!DeviceEnv.Capabilities.canReadTelephony()) {
            return null;
        }

        Context context = holder.androidContext;
        DeviceEnv.PermissionChecker permissionHelper = new DeviceEnv.PermissionChecker(context);
        // Two permissions are checked by decoded name. Either one allows the operator fields, but
        // only the first also allows cell-location parameters below.
        boolean hasPhoneState = permissionHelper.hasPermission(StringDecoder.decode("",
                (char) (XorKeyC7C1.value() ^ 0xc7c1143d), (char) (XorKeyC7C1.value() ^ 0xc7c1146c)),
                holder.androidContext.getPackageName());
        boolean hasReadPhoneState = permissionHelper.hasPermission(StringDecoder.decode("",
                (char) (XorKey871B.value() ^ 0x871b8ece), (char) (XorKey871B.value() ^ 0x871b8e34)),
                holder.androidContext.getPackageName());

        // With neither permission granted the method returns null at the end without touching
        // TelephonyManager.
        if (hasPhoneState || hasReadPhoneState) {
            TelephonyManager telephonyManager;
            try {
                Context currentContext = holder.androidContext.getApplicationContext();
                Object service = currentContext.getSystemService(StringDecoder.decode("",
                        (char) (XorKeyD940.value() ^ 0xd940b32e), (char) (XorKey871B.value() ^ 0x871b8e3d)));
                // The instanceof check also covers a null service, so devices without the service
                // give null.
                if (!(service instanceof TelephonyManager)) {
                    return null;
                }
                telephonyManager = (TelephonyManager) service;
            } catch (SecurityException e) {
                Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                        (char) (XorKeyC4B5.value() ^ 0xc4b59a5c), (char) (XorKey871B.value() ^ 0x871b8e63),
                        (char) (0x871b8e3d ^ XorKey871B.value())) + e.toString());
                ErrorReporter.report(e);
                return null;
            } catch (Exception e) {
                Logger2.Log.error(TAG, e.toString());
                return null;
            }
            // Map fed by the reads below and by the two cell helpers. Its size decides through
            // formatMap whether anything is returned.
            Map<String, String> carrier = new HashMap<>();
            try {
                String networkId = telephonyManager.getNetworkOperator();

                String countryCode = telephonyManager.getNetworkCountryIso();

                String name = telephonyManager.getNetworkOperatorName();

                // Each of the three values is stored only when non-null and not blank after
                // trimming, so whitespace-only operator data is left out.
                if (networkId != null && !"".equals(networkId.trim())) {

                    carrier.put(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c114d8),
                            (char) (XorKeyD940.value() ^ 0xd940b302)), networkId);
                }


                if (name != null && !"".equals(name.trim())) {


                    carrier.put(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c114d7),
                            (char) (XorKeyD940.value() ^ 0xd940b307)), name);
                }

                if (countryCode != null && !"".equals(countryCode.trim())) {
                    carrier.put(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c114ba),
                            (char) (0xd940b307 ^ XorKeyD940.value())), countryCode);
                }
            } catch (SecurityException e) {
                Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                        (char) (XorKeyC7C1.value() ^ 0xc7c11419),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59a7c), (char) (XorKeyD940.value() ^ 0xd940b304))
                        + e.toString());
                ErrorReporter.report(e);
            } catch (Exception e) {
                Logger2.Log.error(TAG, e.toString());
            }

            // addCellLocationParams runs before the neighbour pass, which reads entries from the
            // same map, so this order must be kept.
            if (hasPhoneState) {
                addCellLocationParams(context, telephonyManager, carrier);
            }

            // Runs even when the operator reads above failed, since those exceptions are only
            // logged.
            addNeighboringCellRssi(telephonyManager, carrier);

            // With only two of the fields, for example operator id and name, formatMap returns
            // null and the carrier data is dropped.
            return formatMap(carrier);
        }

        return null;
    }


    /**
     * Language code, a decoded separator, then country code from the default locale. Locale
     * returns "" rather than null for these, so a locale with no country still ends with the
     * separator, for example "en" followed by the separator.
     */
    public static String getLocaleString() {
        Locale locale = Locale.getDefault();
        StringBuilder local = new StringBuilder();
        String temp = locale.getLanguage();
        // Per Locale these getters never return null, so in practice both appends always happen.
        if (temp != null) {
            local.append(temp);
            temp = locale.getCountry();
            if (temp != null) {
                local.append(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c11476),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59af6))).append(temp);
            }
        }
        return local.toString();
    }

    /**
     * Looks at the main looper thread's stack and returns the simple class name of its bottom-most
     * frame, the thread's entry point. It returns null when the trace is empty or that class is
     * one of two decoded names.
     */
    public static String getMainThreadCallerName() {
        Thread thread = Looper.getMainLooper().getThread();
        // The stack is sampled from another thread, so it reflects whatever the main thread is
        // doing at that instant.
        StackTraceElement[] trace = thread.getStackTrace();
        if (trace.length > 0) {
            // The last element is the outermost frame, where the thread began, not the current
            // method.
            final String lastElement = trace[trace.length - 1].getClassName();
            // Both comparisons must fail before a name is returned, so either decoded class name
            // gives null.
            if (!lastElement.equals(StringDecoder.decode("",
                    (char) (XorKeyD940.value() ^ 0xd940b3da), (char) (XorKey871B.value() ^ 0x871b8e3a)))
                    && !lastElement.equals(StringDecoder.decode("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a5a), (char) (XorKeyD940.value() ^ 0xd940b300)))) {
                String func;
                // Keeps the text after the last separator. A name without one is returned whole,
                // for example "a.b.C" gives "C" when the separator is ".".
                final int lastElementIndex = lastElement.lastIndexOf(StringDecoder.decode("",
                        (char) (XorKey871B.value() ^ 0x871b8ee6),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146f)));
                if (lastElementIndex != -1) {
                    func = lastElement.substring(lastElementIndex + 1);
                } else {
                    func = lastElement;
                }
                return func;
            }
        }

        return null;
    }

    /**
     * Reads one secure setting by decoded name through DeviceEnv.SettingsReader and returns it as
     * given, possibly null.
     */
    public static String getSettingString(ContextHolder context) {
        String systemPropertyVal = DeviceEnv.SettingsReader.getSecureSetting(context.androidContext.getContentResolver(),
                StringDecoder.decodeWide("",
                (char) (XorKeyC4B5.value() ^ 0xc4b59acc), (char) (XorKey871B.value() ^ 0x871b8ee3),
                (char) (XorKeyC7C1.value() ^ 0xc7c1146c)));
        return systemPropertyVal;
    }

    /**
     * Delegates to LocationSource for the default location data.
     */
    public static LocationModels.LocationData getDefaultLocationData() {
        LocationModels.LocationData defaultLocation = LocationSource.getDefaultData();
        return defaultLocation;
    }


    /**
     * Same lookup as getSettingString but for a different decoded secure-setting name.
     */
    public static String getSettingString2(ContextHolder context) {
        String debugVal = DeviceEnv.SettingsReader.getSecureSetting(context.androidContext.getContentResolver(),
                StringDecoder.decodeWide("",
                (char) (XorKeyD940.value() ^ 0xd940b345), (char) (XorKeyC4B5.value() ^ 0xc4b59aa1),
                (char) (XorKeyC4B5.value() ^ 0xc4b59af6)));
        return debugVal;
    }

    /**
     * Fills the holder with the default time zone's raw UTC offset and DST savings in whole
     * minutes and returns true. A null holder throws IllegalArgumentException, and a null zone
     * leaves the fields untouched and returns false.
     */
    public static boolean populateTimeZone(TimeZoneInfo performanceData) {
        if (performanceData == null) {
            throw new IllegalArgumentException(StringDecoder.decodeWide("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af2),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a66),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af7)));
        }

        TimeZone tz = TimeZone.getDefault();
        if (tz != null) {
            // Milliseconds are divided by 60000 with integer division: 19800000 ms gives 330, and
            // 3600000 DST ms gives 60. Sub-minute parts are dropped.
            performanceData.rawOffsetMinutes = tz.getRawOffset() / (60 * 1000);
            performanceData.dstSavingsMinutes = tz.getDSTSavings() / (60 * 1000);
            String tag = getTag();
            Logger2.trace(tag, StringDecoder.decodeWide("", (char) (XorKeyC4B5.value() ^ 0xc4b59ad3),
                    (char) (XorKeyD940.value() ^ 0xd940b397), (char) (XorKeyC7C1.value() ^ 0xc7c11469)));
            Logger2.Log.debug(tag, StringDecoder.decode("",
                    (char) (XorKey871B.value() ^ 0x871b8e76), (char) (XorKeyD940.value() ^ 0xd940b30e))
                    + performanceData.dstSavingsMinutes + StringDecoder.decode("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c11406), (char) (XorKey871B.value() ^ 0x871b8e3a))
                    + performanceData.rawOffsetMinutes);
            return true;
        } else {
            Logger2.Log.warn(getTag(), StringDecoder.decodeWide("",
                    (char) (XorKeyD940.value() ^ 0xd940b3c2), (char) (XorKeyD940.value() ^ 0xd940b342),
                    (char) (XorKeyD940.value() ^ 0xd940b306)));
        }
        return false;

    }


    /**
     * Reads three decoded keys from a decoded file with a decoded delimiter through
     * readMapFromFile, so the map has zero to three entries, and logs the result.
     */
    public static Map<String, String> getDefaultMap() {
        Set<String> defaultKeySet = new HashSet<String>();
        Collections.addAll(defaultKeySet,
                StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8e74),
                (char) (XorKeyC4B5.value() ^ 0xc4b59ae3), (char) (XorKey871B.value() ^ 0x871b8e3e)),
                StringDecoder.decodeWide("",
                (char) (XorKeyC7C1.value() ^ 0xc7c114fc), (char) (XorKeyC7C1.value() ^ 0xc7c11483),
                (char) (XorKeyC7C1.value() ^ 0xc7c1146e)),
                StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c11489),
                (char) (XorKey871B.value() ^ 0x871b8e3d)));
        // Missing file or keys give an empty map, never null, because of how readMapFromFile
        // behaves.
        Map<String, String> defaultMapData = readMapFromFile(StringDecoder.decode("",
                (char) (XorKeyC7C1.value() ^ 0xc7c114f3), (char) (XorKeyC4B5.value() ^ 0xc4b59af1)),
                defaultKeySet,
                StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8e6a),
                (char) (XorKeyC7C1.value() ^ 0xc7c114eb), (char) (XorKeyD940.value() ^ 0xd940b301)));
        String tag = getTag();
        Logger2.trace(tag, StringDecoder.decode("", (char) (XorKeyC4B5.value() ^ 0xc4b59a7f),
                (char) (XorKeyD940.value() ^ 0xd940b304)));
        Logger2.Log.debug(tag, StringDecoder.decode("",
                (char) (XorKeyD940.value() ^ 0xd940b396), (char) (XorKey871B.value() ^ 0x871b8e3f))
                + defaultMapData);
        return defaultMapData;
    }

    /**
     * Returns an identifier and appends a count to fileCount. The builder is appended to, not
     * replaced, so callers should pass an empty one. On the native path it may be left untouched
     * while null is returned.
     */
    public static String getIdentifierAndCount(StringBuilder fileCount) throws InterruptedException {
        if (NativeBridge.getInstance().isLoaded()) {
            List<String> list = NativeBridge.getInstance().readEntries(StringDecoder.decodeWide("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c11447),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59ac7),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af1)));

            // The native answer must have exactly two entries, identifier then count. Any other
            // size, or null, gives null without touching fileCount.
            if (list == null || list.size() != 2) {
                return null;
            }


            final String id = list.get(0);

            // The count is appended as the text the native side returned, not parsed.
            fileCount.append(list.get(1));


            return id;
        } else {
            // Without the native library, the names from getDefaultMapKeys are concatenated with
            // no separator and hashed. For names a and b the identifier is hash("ab") and
            // fileCount gets "2". File.list gives no guaranteed order, so the hash can differ
            // between calls.
            List<String> list = getDefaultMapKeys();
            StringBuilder sb = new StringBuilder();

            for (String s : list) {
                sb.append(s);
            }

            // An empty listing appends "0" and returns the hash of "".
            fileCount.append(list.size());
            String idkey = StringChecks.hash(sb.toString());

            return idkey;
        }
    }

    /**
     * Returns a last-modified time for path. It tries FileStat on SDK levels at or above
     * FILE_STAT_API, then File.lastModified, and gives 0 when both fail.
     */
    public static long getFileTime(String path) {
        long lastModTimes = 0;
        // A FileStat failure is only logged, and control falls through to the File-based attempt
        // instead of returning.
        if (DeviceEnv.BuildProps.Version.sdkInt >= DeviceEnv.BuildProps.VersionCodes.FILE_STAT_API) {
            try {
                lastModTimes = DeviceEnv.FileStat.lastModified(path);
                return lastModTimes;
            } catch (Exception e) {
                Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                        (char) (XorKeyC7C1.value() ^ 0xc7c11465),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59a6c),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59af3)));
            }
        }

        // File.lastModified itself returns 0 for a missing or unreadable file, so 0 covers both
        // "no file" and "SecurityException".
        try {
            File file = new File(path);
            lastModTimes = file.lastModified();
            return lastModTimes;
        } catch (SecurityException e) {
            Logger2.Log.debug(TAG, StringDecoder.decode("", (char) (XorKeyD940.value() ^ 0xd940b365),
                    (char) (XorKeyC7C1.value() ^ 0xc7c11463)) + path);
        }
        return 0L;
    }

    public static String getUserAgentInfo(ContextHolder context) {
        String version = new DeviceEnv.AppInfo(context).getVersion();
        return version;
    }

    /**
     * A null path is logged and gives 0. Otherwise the value is the native getFileTime with flag
     * false, which is also what getStorageFreeOrTotal and getFileSourceModTime fall back from when
     * it is 0.
     */
    public static long getFileSizeFromPath(String path) {
        if (path == null) {
            Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c114a4), (char) (XorKey871B.value() ^ 0x871b8eb1),
                    (char) (0x871b8e38 ^ XorKey871B.value())));
            return 0L;
        }
        // Unlike parseLongValue, this does not check NativeBridge.isLoaded first, so the result
        // depends entirely on what the native call returns in that state.
        long size = NativeBridge.getInstance().getFileTime(path, false);
        Logger2.Log.debug(TAG, StringDecoder.decode("",
                (char) (XorKey871B.value() ^ 0x871b8e27), (char) (XorKey871B.value() ^ 0x871b8e39)) + path
                + StringDecoder.decode("", (char) (XorKeyD940.value() ^ 0xd940b365),
                (char) (0x871b8e38 ^ XorKey871B.value())) + size);
        return size;

    }

    /**
     * True only when the global setting is non-null and exactly equals a decoded value. A missing
     * setting and any other value both give false.
     */
    public static boolean isSettingEnabled(ContextHolder holder) {
        String debugVal = DeviceEnv.SettingsReader.getGlobalSetting(holder.androidContext.getContentResolver(),
                StringDecoder.decodeWide("", (char) (XorKeyD940.value() ^ 0xd940b3c1),
                (char) (XorKey871B.value() ^ 0x871b8eed), (char) (XorKeyD940.value() ^ 0xd940b306)));
        // The null check comes first because a missing setting is returned as null.
        return (debugVal != null && debugVal.equals(StringDecoder.decode("", (char) (XorKeyC4B5.value() ^ 0xc4b59abb),
                (char) (XorKeyD940.value() ^ 0xd940b300))));
    }

    /**
     * Returns a fixed decoded string, built anew on each call.
     */
    public static String getEmptyDetail() {
        return StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c1147b),
                (char) (XorKeyC7C1.value() ^ 0xc7c1146a));
    }

    /**
     * Same structure as getLocaleString, with a different decoded separator between language and
     * country.
     */
    public static String getLocaleStringWithCountry() {
        Locale locale = Locale.getDefault();
        StringBuilder builder = new StringBuilder();
        String language = locale.getLanguage();

        if (language != null) {
            builder.append(language);
            String country = locale.getCountry();
            if (country != null) {

                builder.append(StringDecoder.decode("", (char) (XorKeyC4B5.value() ^ 0xc4b59a5a),
                        (char) (XorKey871B.value() ^ 0x871b8e3e))).append(country);

            }
        }

        return builder.toString();
    }

    /**
     * Evaluates each rule line of the list against the device and returns the sorted lines that
     * matched, plus native path results. A rule's kind is chosen by its decoded prefix. Lines of
     * the last kind with unknown keys are grouped and resolved in a second pass. Checks the
     * interrupt flag per line and throws InterruptedException.
     */
    public static List<String> getDetailsFromList(ContextHolder context, List<String> list) throws InterruptedException {
        final List<String> details = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return details;
        }
        // findPaths is called once with the whole list before any per-line checks. Its results are
        // appended, with a prefix, only after every line has been evaluated.
        final String[] mediaInfo = NativeBridge.getInstance().findPaths(list.toArray(new String[0]));
        final String browserPropertiesValue = DeviceEnv.BuildProps.tags;

        final DeviceEnv.PermissionChecker permissionHelper = new DeviceEnv.PermissionChecker(context.androidContext);
        int skippedCount = 0;

        Map<String, Map<String, String>> appInfoMap = new HashMap<>();

        // skippedCount ends up as the number of lines that were not added, apart from lines
        // dropped by URI parse errors, and is only logged.
        for (int i = 0; i < list.size(); i++) {
            String line = list.get(i);
            // 1 when the entry is resolved later from appInfoMap and must not be counted as skipped here
            int incrementSkippedCount = 0;
            boolean add = false;

            // Checked before every line, so a long list can be abandoned part-way. The flag stays
            // set because isInterrupted does not clear it.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }

            // First kind: the whole line must parse as a URI with a scheme. The result is whether
            // File(uri) exists.
            if (line.startsWith(StringDecoder.decode("",
                    (char) (XorKey871B.value() ^ 0x871b8edf),
                    (char) (XorKeyD940.value() ^ 0xd940b307)))) {
                try {
                    // A line with no scheme is logged and counted as not matched, and File(uri) is
                    // not attempted.
                    URI uri = new URI(line);
                    if (uri.getScheme() != null) {
                        add = new File(uri).exists();
                    } else {
                        Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                                (char) (XorKey871B.value() ^ 0x871b8e50),
                                (char) (XorKeyC7C1.value() ^ 0xc7c11403),
                                (char) (XorKeyC7C1.value() ^ 0xc7c11469)) + uri);
                        add = false;
                    }
                } catch (URISyntaxException e) {
                    Logger2.Log.errorThrowable(TAG, StringDecoder.decodeWide("",
                            (char) (XorKeyD940.value() ^ 0xd940b36e),
                            (char) (XorKeyC7C1.value() ^ 0xc7c114a4),
                            (char) (XorKeyD940.value() ^ 0xd940b307)), e);
                    // A URI syntax error skips the line without adding it or counting it in
                    // skippedCount.
                    continue;
                }
            } else if (line.startsWith(StringDecoder.decodeWide("",
                    (char) (XorKey871B.value() ^ 0x871b8e5c),
                    (char) (XorKeyC7C1.value() ^ 0xc7c1147b),
                    (char) (XorKey871B.value() ^ 0x871b8e3b)))) {
                // The offset 7 assumes this prefix is seven chars long. Changing the prefix
                // requires changing the offset, or the wrong text is compared.
                final String encodedUri = line.substring(7);
                boolean includeMd5 = browserPropertiesValue != null && StringChecks.isNotEmpty(encodedUri) && browserPropertiesValue.contains(encodedUri);
                add = includeMd5;
            } else if (line.startsWith(StringDecoder.decodeWide("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a8c),
                    (char) (XorKeyC7C1.value() ^ 0xc7c114cf),
                    (char) (0xd940b306 ^ XorKeyD940.value())))) {
                // Third kind: the six chars after the start are dropped and the rest is checked as
                // an installed package name with QueryMode.INSTALLED.
                add = permissionHelper.isPackageInstalled(line.substring(6), DeviceEnv.QueryMode.INSTALLED);
            } else if (line.startsWith(StringDecoder.decodeWide("",
                    (char) (XorKeyD940.value() ^ 0xd940b355),
                    (char) (XorKeyC7C1.value() ^ 0xc7c1141e),
                    (char) (0xc4b59af4 ^ XorKeyC4B5.value())))) {
                final String keyValPair = line.substring(7);
                // Fourth kind: the text after the prefix is split once at the first decoded
                // separator. The value may itself contain the separator, but a line without it is
                // skipped uncounted.
                String[] keyAndValue = keyValPair.split(StringDecoder.decode("",
                        (char) (XorKeyC7C1.value() ^ 0xc7c11470),
                        (char) (XorKey871B.value() ^ 0x871b8e34)), 2);
                // Lines with no value are skipped like parse errors: not added and not counted in
                // skippedCount.
                if (keyAndValue.length < 2) {
                    continue;
                }
                final String key = keyAndValue[0];
                final String value = keyAndValue[1];

                // Known keys compare the value case-insensitively with one build field each:
                // codename, build time as text, tags, user or host. Two more keys are handled by
                // the inverted tests below.
                if (key.equals(StringDecoder.decode("",
                        (char) (XorKeyC7C1.value() ^ 0xc7c1143e),
                        (char) (XorKeyC7C1.value() ^ 0xc7c11468)))) {
                    add = value.equalsIgnoreCase(DeviceEnv.BuildProps.Version.codename);
                } else if (key.equals(StringDecoder.decode("",
                        (char) (XorKeyC7C1.value() ^ 0xc7c114db),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146f)))) {
                    add = value.equalsIgnoreCase(String.valueOf(DeviceEnv.BuildProps.buildTime));
                } else if (!key.equals(StringDecoder.decode("",
                        (char) (XorKeyC4B5.value() ^ 0xc4b59a6d),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59af0)))) {
                    if (key.equals(StringDecoder.decodeWide("",
                            (char) (XorKeyC4B5.value() ^ 0xc4b59a9f),
                            (char) (XorKeyC4B5.value() ^ 0xc4b59ab2),
                            (char) (XorKeyD940.value() ^ 0xd940b304)))) {
                        add = value.equalsIgnoreCase(DeviceEnv.BuildProps.tags);
                    } else if (key.equals(StringDecoder.decode("",
                            (char) (XorKeyC7C1.value() ^ 0xc7c11455),
                            (char) (XorKeyD940.value() ^ 0xd940b300)))) {
                        add = value.equalsIgnoreCase(DeviceEnv.BuildProps.user);
                    } else if (key.equals(StringDecoder.decodeWide("",
                            (char) (XorKey871B.value() ^ 0x871b8ed8),
                            (char) (XorKeyC4B5.value() ^ 0xc4b59a09),
                            (char) (XorKeyC4B5.value() ^ 0xc4b59af7)))) {
                        add = value.equalsIgnoreCase(DeviceEnv.BuildProps.host);
                    } else if (!key.equals(StringDecoder.decode("",
                            (char) (XorKeyD940.value() ^ 0xd940b335),
                            (char) (XorKeyC4B5.value() ^ 0xc4b59af3)))) {
                        // Deferred lines are grouped by key, and within a key by value. A later
                        // line with the same key and value replaces the earlier one, so only one
                        // of them can be added or counted.
                        Map<String, String> appMap = appInfoMap.get(key);
                        if (appMap == null) {
                            appMap = new HashMap<>();
                            appInfoMap.put(key, appMap);
                        }

                        // incrementSkippedCount marks this line as settled in the second pass, so
                        // it is not counted as skipped here.
                        appMap.put(value, line);
                        incrementSkippedCount = 1;
                        add = false;
                    } else {
                        add = value.equalsIgnoreCase(DeviceEnv.BuildProps.buildId);
                    }
                } else {
                    add = value.equalsIgnoreCase(DeviceEnv.BuildProps.buildType);

                }
            }

            // Every non-deferred line that did not match adds one to skippedCount.
            if (add) {
                details.add(line);
            } else if (incrementSkippedCount == 0) {
                ++skippedCount;
            }
        }

        // Second pass for deferred keys: find the device's actual value for each key, then add the
        // line recorded for that value and the line recorded under a fixed decoded value.
        if (!appInfoMap.isEmpty()) {
            Map<String, String> signatureFileMap = new HashMap<>();
            // Below FILE_ACCESS_API, two decoded files are read for the deferred keys. On newer
            // SDK levels this map stays empty, and every key goes to the property lookup.
            if (DeviceEnv.BuildProps.Version.sdkInt < DeviceEnv.BuildProps.VersionCodes.FILE_ACCESS_API) {
                signatureFileMap.putAll(readMapFromFile(StringDecoder.decodeWide("",
                        (char) (XorKeyD940.value() ^ 0xd940b379),
                        (char) (XorKeyC7C1.value() ^ 0xc7c11495),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59af4)), appInfoMap.keySet(),
                        StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c114dc),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59af0))));
                // The second file's putAll overwrites the first file's value for any key found in
                // both.
                signatureFileMap.putAll(readMapFromFile(StringDecoder.decode("",
                        (char) (XorKeyC7C1.value() ^ 0xc7c1148a),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146a)), appInfoMap.keySet(),
                        StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c114cc),
                        (char) (XorKeyD940.value() ^ 0xd940b3e4),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146d))));

            }
            // Keys not found in the files fall back to lookupName, which reads the property
            // through SYSTEM_PROPERTY_GETTER. A key with no value at all adds nothing.
            for (final Map.Entry<String, Map<String, String>> entry : appInfoMap.entrySet()) {

                String appSignatureStr = signatureFileMap.get(entry.getKey());
                if (appSignatureStr == null) {
                    appSignatureStr = lookupName(entry.getKey());
                }

                int count = 0;
                if (appSignatureStr != null) {

                    // For example, key K with lines recorded for values v1, v2 and the fixed
                    // value, and the device value v1: two lines are added and 3 - 2 = 1 goes to
                    // skippedCount.
                    String appLocation = entry.getValue().get(appSignatureStr);
                    if (appLocation != null) {
                        count++;
                        details.add(appLocation);
                    }

                    // The fixed-value line is added whenever the key resolved to any non-empty
                    // value, whether or not the device value matched one of the lines.
                    String orginalState = entry.getValue().get(StringDecoder.decodeWide("",
                            (char) (XorKeyC4B5.value() ^ 0xc4b59ae3),
                            (char) (XorKeyC7C1.value() ^ 0xc7c11409),
                            (char) (XorKeyC7C1.value() ^ 0xc7c1146a)));
                    if (orginalState != null) {
                        count++;
                        details.add(orginalState);
                    }
                }

                // The whole group counts as skipped when no value was found, because count stays
                // 0.
                skippedCount += entry.getValue().size() - count;
            }
        }

        Logger2.trace(TAG, StringDecoder.decode("",
                (char) (XorKeyC4B5.value() ^ 0xc4b59aa8), (char) (XorKeyD940.value() ^ 0xd940b306))
                + skippedCount + StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c1145c),
                (char) (XorKeyD940.value() ^ 0xd940b30e)) + list.size());



        // Native path results are added after all rule lines, each with a decoded prefix, and are
        // not counted in skippedCount.
        if (mediaInfo != null && mediaInfo.length > 0) {
            for (String rootInfo : mediaInfo) {
                details.add(StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8e5e),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59a28),
                        (char) (XorKeyD940.value() ^ 0xd940b305)) + rootInfo);
            }
        }

        // Natural string sorting makes the output order independent of list and map iteration
        // order.
        Collections.sort(details);

        if (!details.isEmpty() && Logger2.isDebugEnabled()) {
            Logger2.Log.debug(TAG, StringDecoder.decodeWide("", (char) (XorKeyD940.value() ^ 0xd940b348),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a40),
                    (char) (XorKey871B.value() ^ 0x871b8e3e))
                    + StringChecks.join(details, StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8eb6),
                    (char) (0xd940b305 ^ XorKeyD940.value()))));
        }

        return details;
    }

    /**
     * Delegates to DeviceEnv.CoreInfo with the Android context.
     */
    public static int getCoreCountFromInfo(ContextHolder ctx) {
        return DeviceEnv.CoreInfo.getCoreCount(ctx.androidContext);
    }


    /**
     * Adds the signal strength of a neighbouring cell whose cell id equals one of two carrier
     * entries. It runs only below NETWORK_API and when DeviceEnv reports that neighbour cells can
     * be read.
     */
    private static void addNeighboringCellRssi(TelephonyManager telephonyManager, Map<String, String> carrier) {
        if (DeviceEnv.BuildProps.Version.sdkInt < DeviceEnv.BuildProps.VersionCodes.NETWORK_API && DeviceEnv.Capabilities.canReadNeighborCells()) {
            try {
                // The method is looked up and called through ReflectionHelper by a decoded name,
                // so when it is missing, cellInfoList stays null and nothing is added.
                final Method getNeighboringCellInfo = ReflectionHelper.findMethod(TelephonyManager.class, StringDecoder.decodeWide("",
                        (char) (XorKeyC7C1.value() ^ 0xc7c1145d),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1142c),
                        (char) (XorKeyD940.value() ^ 0xd940b302)));
                List<NeighboringCellInfo> cellInfoList = null;
                if (getNeighboringCellInfo != null) {
                    // Only a List result is used, and it is cast unchecked.
                    // Non-NeighboringCellInfo elements would fail in the loop and be logged by the
                    // generic catch.
                    final Object result = ReflectionHelper.invoke(telephonyManager, getNeighboringCellInfo);
                    if (result instanceof List) {
                        cellInfoList = (List<NeighboringCellInfo>) result;
                    }
                }

                if (cellInfoList != null && cellInfoList.size() > 0) {
                    for (NeighboringCellInfo info : cellInfoList) {
                        // Entries with cid -1 or UNKNOWN_RSSI are skipped, so only cells with both
                        // values known can match.
                        if (info.getCid() == -1 || info.getRssi() == NeighboringCellInfo.UNKNOWN_RSSI) {
                            continue;
                        }

                        // The cell id is compared as text, case-insensitively, with the two
                        // decoded carrier entries. When several neighbours match, the last one's
                        // RSSI wins because each match overwrites the same key.
                        if (String.valueOf(info.getCid()).equalsIgnoreCase(carrier.get(StringDecoder.decode("",
                                (char) (XorKeyD940.value() ^ 0xd940b349),
                                (char) (XorKeyC4B5.value() ^ 0xc4b59af5))))
                                || String.valueOf(info.getCid()).equalsIgnoreCase(carrier.get(StringDecoder.decode("",
                                (char) (XorKeyD940.value() ^ 0xd940b3df),
                                (char) (XorKeyC7C1.value() ^ 0xc7c11468))))) {

                            carrier.put(StringDecoder.decode("", (char) (XorKeyD940.value() ^ 0xd940b390),
                                    (char) (XorKey871B.value() ^ 0x871b8e38)), String.valueOf(info.getRssi()));
                        }

                    }
                }
            } catch (SecurityException e) {
                Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                        (char) (XorKeyC7C1.value() ^ 0xc7c11497),
                        (char) (XorKeyD940.value() ^ 0xd940b3d1),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146f)) + e.getMessage());
                ErrorReporter.report(e);
            } catch (Exception e) {
                Logger2.Log.error(TAG, e.toString());
            }
        }

    }

    public static String getProxyInfo(ContextHolder context) {
        return ProxySettings.describe(context.androidContext);
    }

    /**
     * Total size in bytes of the file system holding the data directory: total blocks times block
     * size. For example, 8388608 blocks of 4096 bytes give 34359738368.
     */
    public static long getMemoryBytes() {
        final FsStats statitics = new FsStats(Environment.getDataDirectory().getPath());
        final long total = statitics.getTotalBlocks() * statitics.getBlockSize();
        return total;
    }

    /**
     * Combines two decoded entries of networkInfo as bssid, separator, ssid when both exist.
     * Otherwise it returns whichever one is present, and null when the map is empty or neither is
     * present.
     */
    public static String buildNetworkMap(Map<String, String> networkInfo) {
        if (networkInfo.isEmpty()) {
            return null;
        }

        final String ssid = networkInfo.get(StringDecoder.decode("",
                (char) (XorKeyC4B5.value() ^ 0xc4b59ac0), (char) (XorKey871B.value() ^ 0x871b8e3a)));
        final String bssid = networkInfo.get(StringDecoder.decodeWide("", (char) (XorKeyC4B5.value() ^ 0xc4b59a7d),
                (char) (XorKeyC4B5.value() ^ 0xc4b59aa2), (char) (XorKeyD940.value() ^ 0xd940b304)));
        // Both present gives the combined form. Only ssid present gives ssid alone.
        if (ssid != null && bssid != null) {
            return ArithmeticHelper.builderOf(bssid)
                    .append(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c11447),
                    (char) (XorKey871B.value() ^ 0x871b8e3e))).append(ssid).toString();
        } else if (ssid != null) {
            return ssid;
        }

        // Only bssid present gives bssid, and neither present gives null, because bssid is null
        // then.
        return bssid;

    }

    /**
     * Lists a decoded directory and returns the names ending with a decoded extension, with their
     * last four chars removed. A missing or unreadable directory gives an empty list, since
     * File.list returns null there.
     */
    public static List<String> getDefaultMapKeys() {
        List<String> mapNames = new ArrayList<String>();

        File defaultMapDir = new File(StringDecoder.decode("",
                (char) (XorKey871B.value() ^ 0x871b8e1f), (char) (XorKey871B.value() ^ 0x871b8e3d)));
        String extension = StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8e10),
                (char) (XorKeyC7C1.value() ^ 0xc7c11497), (char) (XorKey871B.value() ^ 0x871b8e3b));
        // File.list makes no order promise, so callers that concatenate these names, such as
        // getIdentifierAndCount, can see different orders.
        String[] fileNames = defaultMapDir.list();
        if (fileNames != null) {

            for (String name : fileNames) {
                if (name != null && name.endsWith(extension)) {

                    StringBuilder builder = new StringBuilder(name);
                    // The fixed length of 4 assumes the extension is four chars. A different
                    // extension length would leave part of it or cut into the name.
                    name = builder.substring(0, builder.length() - 4);

                    mapNames.add(name);
                }
            }
        }

        return mapNames;
    }


    /**
     * Hashes the start, a decoded separator and the range as one string. start 100 and range 20
     * hash the text "100", separator, "20", so swapping the two arguments gives a different key.
     */
    public static String buildRangeKey(long aidxStart, long aidxRange) {
        String rawKey = StringChecks.hash(aidxStart + StringDecoder.decodeWide("",
                (char) (XorKeyC7C1.value() ^ 0xc7c11472), (char) (XorKey871B.value() ^ 0x871b8eac),
                (char) (XorKeyC7C1.value() ^ 0xc7c11469)) + aidxRange);
        Logger2.trace(TAG, StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8ecb),
                (char) (XorKeyC7C1.value() ^ 0xc7c1147e), (char) (XorKeyD940.value() ^ 0xd940b300)));
        Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                (char) (XorKeyD940.value() ^ 0xd940b3e0), (char) (XorKey871B.value() ^ 0x871b8e53),
                (char) (XorKey871B.value() ^ 0x871b8e3c)) + rawKey);
        return rawKey;
    }

    public static String getNameString() {
        return StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8eac),
                (char) (XorKeyC4B5.value() ^ 0xc4b59af5));
    }

    /**
     * Like getStorageFreeOrTotal but for the app's sourceDir. A native result of 0 falls back to
     * the stored first-seen time in seconds.
     */
    public static long getFileSourceModTime(ContextHolder context) throws InterruptedException {
        long fileSize = getFileSizeFromPath(context.androidContext.getApplicationInfo().sourceDir);
        if (fileSize != 0L) {
            return fileSize;
        }
        return getSharedPreferenceSize(context);
    }

    /**
     * Returns "true" or "false" for bit value 2 of DeviceEnv.AppInfo.getFlags.
     */
    public static String isFlagSet(ContextHolder context) {
        final DeviceEnv.AppInfo component = new DeviceEnv.AppInfo(context);

        return String.valueOf((component.getFlags() & 2) != 0);

    }

    /**
     * Returns a cell description. It prefers CellInfoReader's service state, then a GSM or CDMA
     * description built from getCellLocation. It returns null when telephony cannot be read, the
     * decoded permission is missing, the telephony service is unavailable, or all ids of the found
     * location are -1.
     */
    public static String getCellInfo(ContextHolder context) {
        if (!DeviceEnv.Capabilities.canReadTelephony()) {
            return null;
        }

        Context applicationContext = context.androidContext;
        DeviceEnv.PermissionChecker permissionHelper = new DeviceEnv.PermissionChecker(applicationContext);
        if (!permissionHelper.hasPermission(StringDecoder.decode("",
                (char) (XorKeyC7C1.value() ^ 0xc7c11409), (char) (XorKeyC7C1.value() ^ 0xc7c1146e)),
                context.androidContext.getPackageName())) {
            return null;
        }

        String serviceState = CellInfoReader.getServiceState(context.androidContext);
        // A non-empty service state is returned directly. So is the state, even when empty, when
        // no location capability is present, because getCellLocation needs one.
        if (!StringChecks.isNullOrEmpty(serviceState)
                || (!DeviceEnv.Capabilities.hasFineLocation() && !DeviceEnv.Capabilities.hasCoarseLocation())) {
            return serviceState;
        }

        try {
            Object tmObj = context.androidContext.getApplicationContext().getSystemService(StringDecoder.decode("",
                    (char) (XorKeyD940.value() ^ 0xd940b3a4),
                    (char) (XorKeyC7C1.value() ^ 0xc7c1146b)));
            if (!(tmObj instanceof TelephonyManager)) {
                return null;
            }

            TelephonyManager telephonyManager = (TelephonyManager) tmObj;
            // A null location matches neither instanceof check and falls to the final else, which
            // returns the empty or null service state.
            CellLocation cellLocation = telephonyManager.getCellLocation();
            StringBuilder stringBuilder = new StringBuilder();
            if (cellLocation instanceof GsmCellLocation) {


                GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                int cid = gsmCellLocation.getCid();
                int lac = gsmCellLocation.getLac();
                // Both ids -1 give null. A single -1 is written as empty text, so cid 1234 with
                // lac -1 gives prefix, "1234", separator and nothing after it.
                if (cid == -1 && lac == -1) {
                    return null;
                }
                stringBuilder.append(StringDecoder.decodeWide("", (char) (XorKeyD940.value() ^ 0xd940b30a),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59a0c),
                        (char) (XorKeyD940.value() ^ 0xd940b300)))
                        .append(cid == -1 ? "" : cid)
                        .append(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8e0d),
                        (char) (XorKeyD940.value() ^ 0xd940b300)))
                        .append(lac == -1 ? "" : lac);
            } else if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                int baseStationId = cdmaCellLocation.getBaseStationId();
                int systemId = cdmaCellLocation.getSystemId();
                int networkId = cdmaCellLocation.getNetworkId();
                // The three CDMA ids follow the same rule: null only when all three are -1, and
                // any single -1 is written as empty text.
                if (baseStationId == -1 && systemId == -1 && networkId == -1) {
                    return null;
                }
                stringBuilder.append(StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c1145a),
                        (char) (XorKeyC7C1.value() ^ 0xc7c11413),
                        (char) (XorKey871B.value() ^ 0x871b8e3e)))
                        .append(baseStationId == -1 ? "" : baseStationId)
                        .append(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8efd),
                        (char) (XorKey871B.value() ^ 0x871b8e39)))
                        .append(systemId == -1 ? "" : systemId)
                        .append(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8ebb),
                        (char) (XorKeyD940.value() ^ 0xd940b30e)))
                        .append(networkId == -1 ? "" : networkId);
            } else {
                // Location types other than GSM and CDMA fall back to the service state.
                return serviceState;
            }

            return stringBuilder.toString();
        } catch (SecurityException e) {
            Logger2.Log.debug(TAG, StringDecoder.decode("",
                    (char) (XorKeyD940.value() ^ 0xd940b3fa), (char) (0x871b8e39 ^ XorKey871B.value()))
                    + e.getMessage());
            ErrorReporter.report(e);
        } catch (Exception e) {
            Logger2.Log.debug(TAG, e.toString());
        }

        // Reached only after an exception, and also returns the service state rather than null.
        return serviceState;

    }

    /**
     * Calls the static property getter resolved at class load with key. It returns the value when
     * non-empty, and null otherwise, so "" is never returned.
     */
    public static String lookupName(String key) {
        // A null receiver is correct only because the resolved method is static. The result is
        // cast to String.
        final Object invoke = ReflectionHelper.invoke(null, SYSTEM_PROPERTY_GETTER, key);
        final String propertiesValue = (String) invoke;
        if (StringChecks.isNotEmpty(propertiesValue)) {
            return propertiesValue;
        }
        return null;
    }

    /**
     * Serialises the map with its toString only when it has at least three entries, and returns
     * null otherwise. HashMap ordering means the entry order in the text is not fixed.
     */
    private static String formatMap(Map<String, String> anyMap) {
        String simplePairing = null;
        if (anyMap.size() >= 3) {
            simplePairing = anyMap.toString();
        }
        return simplePairing;
    }

    /**
     * Calls a static no-argument method found by decoded class and method names and returns its
     * Boolean result as "true" or "false". Any failure, checked or not, is rethrown unchanged
     * through rethrow$.
     */
    public static String isDeviceRooted() {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decodeWide("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c1140b),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59ae6), (char) (XorKey871B.value() ^ 0x871b8e3b)));
            Method method = clazz.getMethod(StringDecoder.decodeWide("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c11411),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a52), (char) (XorKeyD940.value() ^ 0xd940b306)));
            Object invoke;
            try {
                // invoke(null) requires the target method to be static.
                invoke = method.invoke(null);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause exposes the real exception from the invoked method instead
                // of InvocationTargetException.
                throw e.getCause();
            }
            Boolean rooted = (Boolean) invoke;
            return String.valueOf(rooted.booleanValue());
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Copies CellInfoReader's parameters into the map and then, when fine or coarse location is
     * available, adds GSM or CDMA ids from getCellLocation. Values here overwrite same-keyed
     * entries from the reader, because putAll happens first.
     */
    private static void addCellLocationParams(final Context context, final TelephonyManager telephonyManager, Map<String, String> networkInfomatiuon) {
        // A null reader result is skipped, and the location-based values below are still
        // attempted.
        Map<String, String> cellInfoMap = CellInfoReader.getCellParams(context);
        if (cellInfoMap != null) {
            networkInfomatiuon.putAll(cellInfoMap);
        }

        // Without either location capability, only the reader's parameters end up in the map.
        if (DeviceEnv.Capabilities.hasFineLocation() || DeviceEnv.Capabilities.hasCoarseLocation()) {
            try {
                CellLocation cellLocation = telephonyManager.getCellLocation();
                if (cellLocation == null) {
                    return;
                }

                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                    if (gsmLocation != null) {
                        int lac = gsmLocation.getLac();
                        // Each GSM value, lac, cid and psc, is stored only when it is not -1, so
                        // unknown fields leave no key behind.
                        if (lac != -1) {
                            networkInfomatiuon.put(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8ea6),
                                    (char) (XorKey871B.value() ^ 0x871b8e3d)), String.valueOf(lac));
                        }

                        int cellId = gsmLocation.getCid();
                        if (cellId != -1) {
                            networkInfomatiuon.put(StringDecoder.decode("", (char) (XorKeyD940.value() ^ 0xd940b36a),
                                    (char) (XorKeyD940.value() ^ 0xd940b303)), String.valueOf(cellId));
                        }

                        int psc = gsmLocation.getPsc();
                        if (psc != -1) {
                            networkInfomatiuon.put(StringDecoder.decode("", (char) (XorKey871B.value() ^ 0x871b8ee6),
                                    (char) (XorKeyD940.value() ^ 0xd940b307)), String.valueOf(psc));
                            return;
                        }
                    }
                } else if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                    if (cdmaCellLocation != null) {
                        // System and base-station ids are stored only when not -1.
                        int systemId = cdmaCellLocation.getSystemId();
                        if (systemId != -1) {
                            networkInfomatiuon.put(StringDecoder.decodeWide("", (char) (XorKeyD940.value() ^ 0xd940b376),
                                    (char) (XorKey871B.value() ^ 0x871b8e20),
                                    (char) (XorKeyD940.value() ^ 0xd940b300)), String.valueOf(systemId));
                        }

                        int baseStationId = cdmaCellLocation.getBaseStationId();
                        if (baseStationId != -1) {
                            networkInfomatiuon.put(StringDecoder.decode("",
                                    (char) (XorKeyC4B5.value() ^ 0xc4b59aaf),
                                    (char) (XorKeyC7C1.value() ^ 0xc7c1146c)), String.valueOf(baseStationId));
                        }

                        int baseStationLatitude = cdmaCellLocation.getBaseStationLatitude();
                        // CDMA uses Integer.MAX_VALUE for unknown base-station coordinates, so
                        // each coordinate is stored only when it is a real value.
                        if (baseStationLatitude != Integer.MAX_VALUE) {
                            networkInfomatiuon.put(StringDecoder.decodeWide("",
                                    (char) (XorKeyC7C1.value() ^ 0xc7c1145e),
                                    (char) (XorKeyC7C1.value() ^ 0xc7c114d7),
                                    (char) (XorKeyD940.value() ^ 0xd940b304)), String.valueOf(baseStationLatitude));
                        }

                        int baseStationLongitude = cdmaCellLocation.getBaseStationLongitude();
                        if (baseStationLongitude != Integer.MAX_VALUE) {
                            networkInfomatiuon.put(StringDecoder.decode("",
                                    (char) (XorKeyD940.value() ^ 0xd940b333),
                                    (char) (XorKeyD940.value() ^ 0xd940b30f)), String.valueOf(baseStationLongitude));
                            return;
                        }
                    }
                }
            } catch (SecurityException e) {
                Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                        (char) (XorKeyC4B5.value() ^ 0xc4b59aa0),
                        (char) (XorKeyC4B5.value() ^ 0xc4b59a4f),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1146f)) + e.toString());
                ErrorReporter.report(e);
            } catch (Exception e) {
                Logger2.Log.error(TAG, e.toString());
            }
        }
    }

    /**
     * Prefers the Bluetooth name stored in settings, then the default adapter's name. It returns
     * null when no adapter exists or reading it throws.
     */
    public static String getBluetoothName(ContextHolder context) {
        String value = DeviceEnv.SettingsReader.getBluetoothName(context.androidContext.getContentResolver());
        // An empty or null settings value falls through to the adapter instead of being returned.
        if (StringChecks.isNotEmpty(value)) {
            return value;
        }

        try {
            // getDefaultAdapter returns null on devices without Bluetooth. The adapter's name is
            // returned as given, even null.
            final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            if (btAdapter != null) {
                value = btAdapter.getName();
                return value;
            }
        } catch (Exception e) {
            Logger2.Log.warnDetail(TAG, StringDecoder.decodeWide("",
                    (char) (XorKeyD940.value() ^ 0xd940b3bc), (char) (XorKeyD940.value() ^ 0xd940b38c),
                    (char) (XorKey871B.value() ^ 0x871b8e38)), e.toString());
        }

        return null;

    }


    /**
     * Returns a JSON clone status. The native verdict on the app's data paths is used when
     * present. Otherwise it reports an inconsistent path, several packages sharing the uid, or not
     * cloned, in that order.
     */
    public static String getCloneStatus(ContextHolder context) {
        final DeviceEnv.AppInfo component = new DeviceEnv.AppInfo(context);
        String clonePaths = component.getDataPaths();
        // A non-null native answer is parsed by name into CloneStatus. Unknown or empty text
        // becomes COULD_NOT_CHECK through parseValue.
        final String extraProfileData = NativeBridge.getInstance().checkClonePaths(clonePaths);
        if (extraProfileData != null) {
            return ProfileJsonFormatter.formatString(extraProfileData);
        }

        try {
            // The paths are split at a decoded separator. A path containing a decoded marker that
            // does not equal the package name, ignoring case, ends the check at once.
            String[] pathList = clonePaths.split(StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c114f8),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59ae9), (char) (XorKeyD940.value() ^ 0xd940b306)));
            for (String pathDone : pathList) {
                if (pathDone.contains(StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c11413),
                        (char) (XorKeyC7C1.value() ^ 0xc7c11469)))
                        && !pathDone.equalsIgnoreCase(context.androidContext.getPackageName())) {
                    return ProfileJsonFormatter.toJson(CloneCheck.CloneStatus.INCONSISTENT_PATH);
                }
            }


            // The PackageManager is reached through reflection by decoded names, and failures are
            // rethrown unchanged through rethrow$.
            Class<?> clazz = Class.forName(StringDecoder.decode("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c1146c),
                    (char) (XorKeyC7C1.value() ^ 0xc7c1146e)));
            Method method = clazz.getMethod(StringDecoder.decodeWide("",
                    (char) (XorKey871B.value() ^ 0x871b8e54),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a39),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af7)));
            Object invoke;
            try {
                invoke = method.invoke(context.androidContext);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PackageManager packageManager = (PackageManager) invoke;
            // More than one package for the app's uid gives MULTIPLE_PID. Null or a single package
            // gives NOT_CLONED.
            String[] packageNames = packageManager.getPackagesForUid(component.getUid());

            if (packageNames != null && packageNames.length > 1) {
                return ProfileJsonFormatter.toJson(CloneCheck.CloneStatus.MULTIPLE_PID);
            }

            return ProfileJsonFormatter.toJson(CloneCheck.CloneStatus.NOT_CLONED);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns a proxy-like host and port. On NETWORK_API and above it first asks ProxyResolver.
     * Otherwise, or when that gives null, it reads two system properties and rejects values that
     * are missing or local.
     */
    public static String getSystemPropertyDevice(ContextHolder context) {
        // Only a non-null ProxyResolver answer stops here. A null answer falls through to the
        // property reads even on newer SDK levels.
        if (DeviceEnv.BuildProps.Version.sdkInt >= DeviceEnv.BuildProps.VersionCodes.NETWORK_API) {
            final String foundProperty = ProxyResolver.getSystemProxyAddress(context);
            if (foundProperty != null) {
                return foundProperty;
            }
        }

        try {
            String deviceName = System.getProperty(StringDecoder.decode("",
                    (char) (XorKey871B.value() ^ 0x871b8ec8), (char) (XorKeyC4B5.value() ^ 0xc4b59af1)),
                    null);
            String serviceState = System.getProperty(StringDecoder.decodeWide("",
                    (char) (XorKeyD940.value() ^ 0xd940b347), (char) (XorKeyD940.value() ^ 0xd940b360),
                    (char) (XorKeyD940.value() ^ 0xd940b300)), null);

            // Both properties must be non-empty, or null comes back without any host check.
            if (!StringChecks.isNotEmpty(deviceName) || !StringChecks.isNotEmpty(serviceState)) {
                return null;
            }

            final String tag = getTag();


            Logger2.Log.debug(tag, StringDecoder.decodeWide("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59acd),
                    (char) (XorKeyC7C1.value() ^ 0xc7c114f6),
                    (char) (XorKey871B.value() ^ 0x871b8e3d)) + deviceName + StringDecoder.decode("",
                    (char) (XorKey871B.value() ^ 0x871b8eee),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af3)) + serviceState);

            // Rejected when the second value equals a decoded string, when the first equals
            // another decoded string ignoring case, or when isLocalhost resolves it as local or
            // unresolvable. The last check may do a blocking DNS lookup.
            if (StringDecoder.decode("", (char) (XorKeyC4B5.value() ^ 0xc4b59aac),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af5)).equals(serviceState)
                    || StringDecoder.decodeWide("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c11453),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a57),
                    (char) (XorKey871B.value() ^ 0x871b8e3d)).equalsIgnoreCase(deviceName)
                    || isLocalhost(deviceName)) {
                Logger2.Log.debug(tag, StringDecoder.decodeWide("",
                        (char) (XorKeyD940.value() ^ 0xd940b370),
                        (char) (XorKeyC7C1.value() ^ 0xc7c1140a),
                        (char) (XorKey871B.value() ^ 0x871b8e38)));
                return null;
            }

            // The accepted result is the first property, a decoded separator, then the second
            // property.
            return deviceName + StringDecoder.decode("", (char) (XorKeyC7C1.value() ^ 0xc7c1146d),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af3)) + serviceState;
        } catch (SecurityException e) {
            Logger2.Log.error(getTag(), StringDecoder.decode("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59ae5), (char) (XorKey871B.value() ^ 0x871b8e3c)));
        }
        return null;
    }

    /**
     * Whole seconds since boot, computed from wall-clock time minus DeviceEnv's boot time. Integer
     * division truncates, so 90500 ms gives 90, and a wall-clock change shifts the result.
     */
    public static long getUptimeSeconds() {
        long uptimeMilliSeconds = System.currentTimeMillis() - DeviceEnv.BootClock.getBootTimeMillis();

        long uptimeSeconds = uptimeMilliSeconds / 1000L;

        String tag = getTag();
        Logger2.trace(tag, StringDecoder.decodeWide("", (char) (XorKeyC7C1.value() ^ 0xc7c114c8),
                (char) (XorKeyD940.value() ^ 0xd940b3cd), (char) (XorKeyD940.value() ^ 0xd940b306)));
        Logger2.Log.debug(tag, StringDecoder.decodeWide("", (char) (XorKey871B.value() ^ 0x871b8e58),
                (char) (XorKeyC4B5.value() ^ 0xc4b59a97), (char) (XorKey871B.value() ^ 0x871b8e3e)) + uptimeSeconds);
        return uptimeSeconds;
    }

    /**
     * Returns a timestamp in seconds kept in private shared preferences. The first call stores the
     * current time and returns it, and later calls return that stored value. Interruption is
     * checked once and raised as InterruptedException with the flag cleared.
     */
    public static long getSharedPreferenceSize(ContextHolder context) throws InterruptedException {
        SharedPreferences objectStore = context.androidContext.getSharedPreferences(StringDecoder.decode("",
                (char) (XorKeyC4B5.value() ^ 0xc4b59a12), (char) (XorKey871B.value() ^ 0x871b8e38)), Context.MODE_PRIVATE);
        long installTime = 0;
        try {
            installTime = DeviceEnv.Prefs.getLong(objectStore, StringDecoder.decodeWide("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a0a), (char) (XorKeyD940.value() ^ 0xd940b348),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59af6)), 0L);
            // Thread.interrupted clears the flag before the throw. The ClassCastException catch
            // below does not catch InterruptedException, so it propagates to the caller.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
        } catch (ClassCastException e) {
            Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                    (char) (XorKeyC7C1.value() ^ 0xc7c11417),
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a74),
                    (char) (XorKeyC7C1.value() ^ 0xc7c11468)));
        }

        // A missing value and a value stored with the wrong type both end up as 0 here, and both
        // are replaced by the current epoch seconds.
        if (installTime == 0) {
            Logger2.Log.debug(TAG, StringDecoder.decode("",
                    (char) (XorKeyC4B5.value() ^ 0xc4b59a45), (char) (XorKey871B.value() ^ 0x871b8e39)));
            installTime = System.currentTimeMillis() / 1000L;
            SharedPreferences.Editor editor = DeviceEnv.Prefs.edit(objectStore);
            if (editor != null) {
                DeviceEnv.Prefs.putLong(StringDecoder.decode("",
                        (char) (XorKeyD940.value() ^ 0xd940b3a6), (char) (XorKey871B.value() ^ 0x871b8e34)),
                        installTime, editor);
                // apply writes asynchronously, so the value is returned before it has reached
                // disk. A concurrent first call may store its own time.
                editor.apply();
            }
        }
        Logger2.Log.debug(TAG, StringDecoder.decodeWide("",
                (char) (XorKeyD940.value() ^ 0xd940b301), (char) (XorKeyC7C1.value() ^ 0xc7c11410),
                (char) (XorKeyC7C1.value() ^ 0xc7c11469)) + installTime);
        return installTime;
    }

    /**
     * Generic helper that throws any Throwable without wrapping it. At call sites T is inferred as
     * an unchecked type, so checked exceptions pass through undeclared. The RuntimeException
     * return type only lets callers write throw rethrow$(x) for flow analysis, since it never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable ex) throws T
    {
        throw (T)ex;
    }

    /**
     * Network kinds, each with a label and an integer priority. Only LTE has a non-empty label,
     * and the priorities are LTE 0, GSM 1, WCDMA 2, CDMA 3 and UNKOWN 99.
     */
    public enum NetworkType
    {
        CDMA("", 3),
        GSM("", 1),
        LTE("LTE", 0),
        UNKOWN("", 99),
        WCDMA("", 2);

        /**
         * Both fields are final and set only by the constructor, so each constant's pair never
         * changes.
         */
        private final String label;
        private final int priority;

        private NetworkType(final String label, final int priority) {
            this.label = label;
            this.priority = priority;
        }

        public String getLabel() {
            return this.label;
        }

        public int getPriority() {
            return this.priority;
        }
    }

    /**
     * Turns CloneCheck.CloneStatus values into JSON text and parses status names back.
     * getCloneStatus uses it for all of its results.
     */
    public static class ProfileJsonFormatter
    {
        private ProfileJsonFormatter() {
        }

        /**
         * Null gives CloneCheck.NULL_JSON. Otherwise it puts the status code, makes one further
         * put when the status is flagged, and serialises. A JSONException gives
         * CloneCheck.ERROR_JSON instead of throwing.
         */
        public static String toJson(final CloneCheck.CloneStatus value) {
            if (value == null) {
                return CloneCheck.NULL_JSON;
            }
            try {
                final JSONObject result = new JSONObject();
                result.put("", value.code);
                if (value.flagged) {
                    result.put("", "");
                }
                return result.toString();
            } catch (JSONException e) {
                Logger2.Log.error(getTag(), "" + e.toString());
                return CloneCheck.ERROR_JSON;
            }
        }

        public static String formatString(final String value) {
            return ProfileJsonFormatter.toJson(ProfileJsonFormatter.parseValue(value));
        }

        /**
         * Null or empty text gives COULD_NOT_CHECK. Any other text is upper-cased and matched by
         * enum name, and a name that does not match also gives COULD_NOT_CHECK rather than an
         * exception.
         */
        public static CloneCheck.CloneStatus parseValue(final String value) {
            if (StringChecks.isNullOrEmpty(value)) {
                return CloneCheck.CloneStatus.COULD_NOT_CHECK;
            }
            try {
                // toUpperCase follows the default locale, so the text must upper-case to the exact
                // enum constant name under that locale.
                return CloneCheck.CloneStatus.valueOf(value.toUpperCase());
            } catch (IllegalArgumentException e) {
                return CloneCheck.CloneStatus.COULD_NOT_CHECK;
            }
        }
    }

    /**
     * Holder for string and int constants, with a private constructor so it cannot be
     * instantiated.
     */
    public static class ProfileKeys
    {
        public static final String BSID = "bsid";
        public static final String BS_LNG = "bs_lng";
        public static final String KEY_01 = "";
        public static final String KEY_02 = "";
        public static final String KEY_03 = "";
        public static final String KEY_04 = "";
        public static final String KEY_05 = "";
        public static final String KEY_06 = "";
        public static final String KEY_07 = "";
        public static final String KEY_08 = "";
        public static final String KEY_09 = "";
        public static final String KEY_10 = "";
        public static final String KEY_11 = "";
        public static final int LEVEL_CODE = 3;
        public static final int PRIORITY_CODE = 99;
        public static final String KEY_12 = "";


        private ProfileKeys() {
        }
    }
    /**
     * Mutable holder filled by populateTimeZone. Both fields start at 0 and stay 0 when that
     * method returns false.
     */
    public static class TimeZoneInfo {
        public int rawOffsetMinutes = 0;
        public int dstSavingsMinutes = 0;
    }
}
