package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import io.branch.referral.g_2;
import io.branch.referral.n0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Branch's device info and URL skip list, as the Branch instance holds them. */
@RunWith(RobolectricTestRunner.class)
public class BranchDeviceInfoTest {

    @Test
    public void hardwareIdIsTheAndroidIdElseAKeptRandomId() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "android_id", "a1b2c3");
        DelegateHolder device = g_2.getAutoInstance(app).c;
        n0_2 id = device.getHardwareId();
        assertEquals("a1b2c3", id.a);
        assertTrue(id.b);

        Settings.Secure.putString(app.getContentResolver(), "android_id", null);
        n0_2 random = device.getHardwareId();
        assertFalse(random.b);
        assertEquals(random.a, device.getHardwareId().a);
    }

    @Test
    public void skipListStripsSecretUrlsOnly() {
        DelegateHolder analyser = g_2.getAutoInstance(RuntimeEnvironment.getApplication()).urlAnalyser;
        assertEquals("^li\\d+:", analyser.getStrippedUrl("li123://profile"));
        assertEquals("https://www.costco.com/tv.html", analyser.getStrippedUrl("https://www.costco.com/tv.html"));
    }
}
