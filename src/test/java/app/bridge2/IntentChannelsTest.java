package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import intl.costco.com.mobile.DartSide;

@RunWith(RobolectricTestRunner.class)
public class IntentChannelsTest {

    @Test
    public void intentRequestOpensTheIntentsData() {
        DartSide dart = DartSide.start();
        String uri = "intent://pay?orderId=42#Intent;scheme=supertoss;package=viva.republica.toss;end";
        assertEquals(true, dart.invoke("app/intent", "INTENT_REQUEST", Collections.singletonMap("INTENT_URI", uri)));
        Intent started = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("supertoss://pay?orderId=42", started.getDataString());
    }

    @Test
    public void tossIsInstalledOnlyWithItsPackageAndTheMarketOpensOnIt() {
        DartSide dart = DartSide.start();
        assertEquals(false, dart.invoke("app/toss", "isTossInstalled", null));
        PackageInfo toss = new PackageInfo();
        toss.packageName = "viva.republica.toss";
        shadowOf(dart.activity.getPackageManager()).installPackage(toss);
        assertEquals(true, dart.invoke("app/toss", "isTossInstalled", null));

        assertEquals(true, dart.invoke("app/toss", "openMarket", null));
        assertEquals("market://details?id=viva.republica.toss", shadowOf(dart.activity).getNextStartedActivity().getDataString());
    }
}
