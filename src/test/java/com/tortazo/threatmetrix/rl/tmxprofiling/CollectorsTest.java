package com.tortazo.threatmetrix.rl.tmxprofiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CollectorsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Only the wanted keys are kept, trimmed; a key without a value maps to "". */
    @Test
    public void propertyFilesAreReadForTheWantedKeys() throws Exception {
        File file = folder.newFile("props");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("model = pixel\nbrand=acme\n\nboard\n");
        }
        Map<String, String> map = DeviceInfoCollector.readMapFromFile(file.getPath(),
                new HashSet<>(Arrays.asList("model", "board", "absent")), "=");
        assertEquals(2, map.size());
        assertEquals("pixel", map.get("model"));
        assertEquals("", map.get("board"));
        assertTrue(DeviceInfoCollector.readMapFromFile(file.getPath() + ".none", new HashSet<>(), "=").isEmpty());
    }

    /** A timestamp of 0 means nothing was collected and is never written. */
    @Test
    public void storageTimestampIsWrittenOnlyWhenCollected() throws Exception {
        EmulatedStorageCollector collector = new EmulatedStorageCollector(1000);
        Map<String, String> params = new HashMap<>();
        collector.collect(new CollectionContext(new ContextHolder(RuntimeEnvironment.getApplication())), params);
        collector.populate(params);
        assertTrue(params.isEmpty());

        collector.storageTimestamp = 1234L;
        collector.populate(params);
        assertEquals("1234", params.get(ProfileKey.STORAGE_EMULATED_TIMESTAMP.getKey()));
    }

    /** Any network with the VPN transport counts; without one the flag is cleared again. */
    @Test
    public void vpnIsFoundOnAnyNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(7);
        shadowOf(manager).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);

        AndroidVpnDetector detector = new AndroidVpnDetector();
        detector.fetchVPNInfo(RuntimeEnvironment.getApplication());
        assertTrue(detector.isConnected());

        shadowOf(manager).removeNetwork(network);
        detector.fetchVPNInfo(RuntimeEnvironment.getApplication());
        assertFalse(detector.isConnected());
    }

    /** Without a profile request nothing is signed and the result carries an error. */
    @Test
    public void profileWithoutARequestIsNotSigned() {
        ProfileResult result = DeviceKeyManager.createProfileData("profile", null, "info");
        assertNotNull(result.error);
        assertNull(result.signature);
    }
}
