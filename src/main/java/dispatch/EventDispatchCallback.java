package dispatch;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

/**
 * Told when a view has dispatched a checkout event: which one, and what it carried.
 */
public interface EventDispatchCallback {
    void onEventDispatched(EventType eventType, ResultData resultData);
}
