package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import core.CoreApp;
import core.CoreOptions;

import headers.HeaderKey;
import headers.HeaderSet;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resolution.GroupResolver;

@RunWith(RobolectricTestRunner.class)
public class ProviderSwitchTest {

    private static String header(HeaderSet headers, String name) {
        return headers.get(new HeaderKey(name, HeaderSet.defaultInfo));
    }

    @Test
    public void requestHeadersCarryKeyPackageAndCertificateHash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CoreApp coreApp = new CoreApp(app, new CoreOptions("AIzaKey"));
        HeaderSet headers = (HeaderSet) new ProviderSwitch(new GroupResolver(coreApp), 5).get();
        assertEquals("AIzaKey", header(headers, "X-Goog-Api-Key"));
        assertEquals(app.getPackageName(), header(headers, "X-Android-Package"));
        assertNull(header(headers, "X-Android-Cert"));

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        byte[] certificate = {1, 2, 3, (byte) 0xAB};
        info.signatures = new Signature[]{new Signature(certificate)};
        shadowOf(app.getPackageManager()).installPackage(info);
        headers = (HeaderSet) new ProviderSwitch(new GroupResolver(coreApp), 5).get();
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(certificate)) {
            hex.append(String.format("%02x", b));
        }
        assertEquals(hex.toString(), header(headers, "X-Android-Cert"));
    }
}
