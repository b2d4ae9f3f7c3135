package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import api.ApiSettings;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.ClientTelemetryService;

import common.TelemetryOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {

    private static TaskImpl send(Application app) {
        TelemetryClient client = new TelemetryClient(app, null, TelemetryClient.API, new TelemetryOptions("costco"), new ApiSettings(Looper.getMainLooper()));
        TaskImpl task = client.sendTelemetry(new TelemetryData(3, null));
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void telemetryReachesTheTelemetryService() {
        Application app = RuntimeEnvironment.getApplication();
        ClientTelemetryService service = new ClientTelemetryService();
        Intent start = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start, new ComponentName("com.google.android.gms", "ClientTelemetryService"), service);

        TaskImpl task = send(app);
        assertTrue(task.isSuccessful());
        assertEquals(1, service.received.size());
        assertEquals(3, service.received.get(0).zaa());
    }

    @Test
    public void withoutTheServiceTheCallFails() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.google.android.gms.common.telemetry.service.START");
        TaskImpl task = send(app);
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
    }
}
