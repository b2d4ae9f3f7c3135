/*
 * Handles queue events and either reports them itself or passes them on. With kind 0 each event is
 * logged under the main activity's tag. For disabled, passed, user-exited, error and
 * web-view-closed events, a map with a state key is sent over the activity's method channel under
 * a matching method name. With any other kind, the same call with the same arguments is repeated
 * on the forwarder stored in the owner's engineSupport field. Forwarders can therefore be chained,
 * and the chain ends when a kind 0 instance is reached.
 */
package app.bridge2;

import android.util.Log;

import emoji.font.p_2;

import com.solretix.crypto.jd_2;
import com.google.android.gms.internal.measurement.b4_2;

import io.flutter.plugin.common.MethodChannel;

import intl.costco.com.mobile.MainActivity;

import java.util.Map;

import app.queue.ErrorType;
import app.queue.ImageWriterState;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Forwards queue events to the main activity's method channel (kind 0),
 * or to the listener held by the given owner (any other kind).
 */
public final class QueueItEventForwarder extends b4_2 {

    /**
     * Fixed at construction; it also decides how owner is cast, so a mismatched kind and owner
     * throw ClassCastException on the first event.
     */
    public final int kind;
    public final Object owner;

    public QueueItEventForwarder(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The token sent as queueItToken is read from the event's a field and passed on as is, even
     * when null.
     */
    public final void A(jd_2 event) {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                String token = event.a;
                Log.d(mainActivity.tag, "QueueItDebug: onQueueDisabled QueueIt Token: " + token);
                Map map = MapsKt.mapOf(new Pair("state", "disabled"), new Pair("queueItToken", token));
                // When the activity has no method channel yet, the event is only logged and
                // dropped; nothing here retries or queues it.
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((MethodChannel) obj).invokeMethod("onQueueDisabled", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((ImageWriterState) owner).engineSupport).A(event);
                return;
        }
    }

    public final void B(p_2 event) {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                // Same flow as the disabled event, but the token comes from the event's b field
                // and the state is passed.
                String token = event.b;
                Log.d(mainActivity.tag, "QueueItDebug: onQueuePassed QueueIt Token: " + token);
                Map map = MapsKt.mapOf(new Pair("state", "passed"), new Pair("queueItToken", token));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((MethodChannel) obj).invokeMethod("onQueuePassed", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((ImageWriterState) owner).engineSupport).B(event);
                return;
        }
    }

    public final void C() {
        switch (kind){
            case 0:
                // Kind 0 only logs this event; nothing is sent to the channel.
                Log.d(((MainActivity) owner).tag, "QueueItDebug: onQueueViewWillOpen");
                return;
            default:
                ((QueueItEventForwarder) ((ImageWriterState) owner).engineSupport).C();
                return;
        }


    }

    public final void E() {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                Log.d(mainActivity.tag, "QueueItDebug: onUserExited");
                // Only the state key is sent for this event, since the call carries no token.
                Map map = MapsKt.mapOf(new Pair("state", "userExited"));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((MethodChannel) obj).invokeMethod("onUserExited", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((ImageWriterState) owner).engineSupport).E();
                return;
        }


    }

    public final void z(String message, ErrorType errorType) {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                // The log shows the raw values, so a missing type or message appears as null here
                // while the map gets the defaults below.
                Log.d(mainActivity.tag, "QueueItDebug: Error: " + errorType + "\n" + message);
                Pair state = new Pair("state", "error");
                String name;
                // A null type maps to the error value unknown, e.g. z("timeout", null) sends
                // {state: error, error: unknown, message: timeout}.
                if (errorType == null || (name = errorType.name()) == null) {
                    name = "unknown";
                }
                Pair error = new Pair("error", name);
                if (message == null) {
                    message = "Unknown error";
                }
                Map map = MapsKt.mapOf(state, error, new Pair("message", message));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((MethodChannel) obj).invokeMethod("onError", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((ImageWriterState) owner).engineSupport).z(message, errorType);
                return;
        }


    }

    public final void D() {
        switch (kind){
            case 0:
                // Like the view-will-open event, a session restart is logged but not reported to
                // Flutter.
                Log.d(((MainActivity) owner).tag, "QueueItDebug: onSessionRestart");
                return;
            default:
                ((QueueItEventForwarder) ((ImageWriterState) owner).engineSupport).D();
                return;
        }
    }

    public final void F() {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                Log.d(mainActivity.tag, "QueueItDebug: onWebViewClosed");
                Map map = MapsKt.mapOf(new Pair("state", "webViewClosed"));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((MethodChannel) obj).invokeMethod("onWebViewClosed", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((ImageWriterState) owner).engineSupport).F();
                return;
        }
    }

}
