package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.a1_2;
import com.google.firebase.firestore.m0_2;
import com.google.firebase.firestore.w0_2;

import event.Transformer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import protocol.Report;

import stores.FallbackStore;
import stores.PrimaryStore;

public class MultiHandlerRulesTest {

    @Test
    public void cacheSettingsOutrankThePersistenceFlag() {
        Transformer choose = new MultiHandler(1);
        w0_2 memory = new w0_2() { };
        assertTrue(choose.apply(new m0_2(false, new a1_2(1024))) instanceof PrimaryStore);
        assertTrue(choose.apply(new m0_2(true, memory)) instanceof FallbackStore);
        assertTrue(choose.apply(new m0_2(true, null)) instanceof PrimaryStore);
        assertTrue(choose.apply(new m0_2(false, null)) instanceof FallbackStore);
    }

    @Test
    public void aReportIsSentAsUtf8Json() {
        byte[] bytes = (byte[]) new MultiHandler(15).apply(new Report().put("event", "é"));
        assertEquals("{\"event\":\"é\"}", new String(bytes, StandardCharsets.UTF_8));
    }
}
