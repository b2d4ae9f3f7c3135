package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PayloadEventTest {

    @Test
    public void payloadAndPriorityAreRequiredAndProductDataMayBeNull() {
        assertEquals("Null payload", assertThrows(NullPointerException.class, () -> new PayloadEvent(null, null, null)).getMessage());
        assertEquals("Null priority", assertThrows(NullPointerException.class, () -> new PayloadEvent("p", null, null)).getMessage());

        PayloadEvent event = new PayloadEvent("p", Priority.DEFAULT, null);
        assertEquals(event, new PayloadEvent("p", Priority.DEFAULT, null));
        assertEquals(event.hashCode(), new PayloadEvent("p", Priority.DEFAULT, null).hashCode());
        assertNotEquals(event, new PayloadEvent("p", Priority.DEFAULT, new ProductData(null)));
        assertNotEquals(event, new PayloadEvent("p", Priority.HIGHEST, null));
        assertEquals(new ProductData(null), new ProductData(null));
        assertEquals("Event{code=null, payload=p, priority=DEFAULT, productData=null, eventContext=null}", event.toString());
    }

    @Test
    public void encodingsAreEqualByName() {
        assertEquals(new Encoding("proto"), new Encoding("proto"));
        assertNotEquals(new Encoding("proto"), new Encoding("json"));
        assertEquals("Encoding{name=\"json\"}", new Encoding("json").toString());
        assertThrows(NullPointerException.class, () -> new Encoding(null));
    }
}
