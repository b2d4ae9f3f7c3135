package com.landalio.runtime;

import android.content.Context;
import android.os.Build;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
   Provides very basic device information, such as OS version, brand and device
 */
public class DeviceInfo {

    public static int offset = 1;
    public static int modulus = 2;

    private DeviceInfo() {
        // Prevent instantiation
    }

    public static int opaqueValue() {
        return 79;
    }

    public static final String HEADER_ARRAY_KEY = StringDecoder.decode("",
            (char) (RandomSource.nextInt() ^ 0x277abc88),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10b4),
            (char) (SplitMix64.nextInt() ^ 0x62e21910));

    public static final String HEADER_OS_STRING = StringDecoder.decode("",
            (char) (RandomSource.nextInt() ^ 0x277abc9e),
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c673),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10cc));

    public static final String VERSION_OBJECT_MODEL_KEY = StringDecoder.decodeShort("",
            (char) (SeedGenerator.getSeed() ^ 0x88fe105b),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10ca));

    public static final String VERSION_OBJECT_VERSION_KEY = StringDecoder.decode("",
            (char) (SplitMix64.nextInt() ^ 0x62e219ca),
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e8),
            (char) (RandomSource.nextInt() ^ 0x277abc83));

    public static final String VERSION_OBJECT_USERAGENT_KEY = StringDecoder.decode("",
            (char) (SeedGenerator.getSeed() ^ 0x88fe10c4),
            (char) (RandomSource.nextInt() ^ 0x277abc4c),
            (char) (RandomSource.nextInt() ^ 0x277abc81));

    public static final String VERSION_OBJECT_EMULATION_KEY = StringDecoder.decode("",
            (char) (SplitMix64.nextInt() ^ 0x62e21925),
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b2),
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c633));

    public static final String VERSION_OBJECT_ROOT_KEY = StringDecoder.decodeShort("",
            (char) (RandomSource.nextInt() ^ 0x277abc34),
            (char) (SplitMix64.nextInt() ^ 0x62e21913));

    public static final String MODEL_STRING;

    static {
        StringBuilder builder = new StringBuilder();
        int value = opaqueValue();
        if ((offset + value) * value % modulus != 0) {
            offset = opaqueValue();
        }
        MODEL_STRING = builder
                .append(StringDecoder.decodeShort("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1037),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)))
                .append(Build.VERSION.RELEASE)
                .append(StringDecoder.decodeShort("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a1),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c63d)))
                .append(Build.BRAND)
                .append(StringDecoder.decodeShort("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c60b),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)))
                .append(Build.DEVICE)
                .toString();
    }

    /** Collects the version object of the device data. */
    public static final class Collector {

        private Collector() {
        }

        /**
         * The model (OS version, brand, device), the data format version, the browser user agent,
         * whether this is an emulator and whether su is installed.
         */
        public static JSONObject collect(Context context, int version) {
            JSONObject object = new JSONObject();
            try {
                object.put(VERSION_OBJECT_MODEL_KEY, MODEL_STRING);
                object.put(VERSION_OBJECT_VERSION_KEY, version);
                object.put(VERSION_OBJECT_USERAGENT_KEY, System.getProperty("http.agent"));
                object.put(VERSION_OBJECT_EMULATION_KEY, Build.FINGERPRINT.startsWith("generic")
                        || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu"));
                object.put(VERSION_OBJECT_ROOT_KEY, new File("/system/xbin/su").exists()
                        || new File("/system/bin/su").exists());
            } catch (JSONException e) {
                return object;
            }
            return object;
        }
    }
}
