package app.branch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import intl.costco.com.mobile.DartSide;

import io.branch.referral.g_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BranchSdkPluginTest {
    private static final String CHANNEL = BranchSdkPlugin.CHANNEL;
    private DartSide dart;

    @Before
    public void setUp() {
        dart = DartSide.start();
    }

    private Map<?, ?> qrCode(String title, Object width) {
        Map<String, Object> data = new HashMap<>();
        data.put("$canonical_identifier", "item/" + title);
        data.put("title", title);
        Map<String, Object> settings = new HashMap<>();
        settings.put("width", width);
        settings.put("codeColor", "#102030");
        Map<String, Object> args = new HashMap<>();
        args.put("data", data);
        args.put("settings", settings);
        return (Map<?, ?>) dart.invoke(CHANNEL, "getQRCode", args);
    }

    @Test
    public void qrCodeIsAnImageFromTheServer() {
        Map<?, ?> answer = qrCode("tv", 400);
        assertEquals(true, answer.get("success"));
        byte[] image = (byte[]) answer.get("result");
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(image, 4));
    }

    @Test
    public void onlyTheLastCodeIsCachedAndItAnswersAgain() {
        byte[] first = (byte[]) qrCode("tv", 400).get("result");
        qrCode("sofa", 400);
        assertEquals(1, g_2.m().e.b.size());
        byte[] sofa = (byte[]) qrCode("sofa", 400).get("result");
        assertEquals(1, g_2.m().e.b.size());
        assertTrue(!Arrays.equals(first, sofa));
    }

    @Test
    public void refusedRequestAnswersTheFailure() {
        Map<?, ?> answer = qrCode("tv", 100);
        assertEquals(false, answer.get("success"));
        assertEquals("Failed server request: 400QR code width must be between 300 and 2000", answer.get("errorMessage"));
    }

    @Test
    public void metadataReachesTheSdk() throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("key", "$marketing_title");
        args.put("value", "Sale");
        dart.invoke(CHANNEL, "setRequestMetadata", args);
        dart.idle();
        assertEquals("Sale", g_2.m().requestMetadata.getString("$marketing_title"));
    }

    @Test
    public void configurationTellsTheKeySource() throws Exception {
        JSONObject config = new JSONObject((String) dart.invoke(CHANNEL, "getConfiguration", null));
        assertEquals("branchKey", config.getString("branch_key_source"));
        assertEquals(true, config.getBoolean("branch_key_fallback_used"));
        assertEquals(false, config.getBoolean("testMode"));
    }

    @Test
    public void validatorChecksTheAppsManifest() {
        Map<?, ?> report = (Map<?, ?>) dart.invoke(CHANNEL, "validateSDKIntegration", null);
        assertEquals(true, report.get("Branch SDK Integration"));
        assertEquals(true, report.get("Branch Key"));
        assertEquals(true, report.get("Internet Permission"));
        assertEquals(false, report.get("URI Scheme"));
    }
}
