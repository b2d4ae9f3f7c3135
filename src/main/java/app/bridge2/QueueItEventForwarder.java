package app.bridge2;

import android.util.Log;

import emoji.font.p_2;

import com.solretix.crypto.jd_2;
import com.google.android.gms.internal.measurement.b4_2;

import im.r_2;

import intl.costco.com.mobile.MainActivity;

import java.util.Map;

import ro.v_2;

/**
 * Forwards queue events to the main activity's method channel (kind 0),
 * or to the listener held by the given owner (any other kind).
 */
public final class QueueItEventForwarder extends b4_2 {

    public final int kind;
    public final Object owner;

    public QueueItEventForwarder(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    public final void A(jd_2 event) {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                String token = event.a;
                Log.d(mainActivity.tag, "QueueItDebug: onQueueDisabled QueueIt Token: " + token);
                Map map = v_2.V(new qo.h_2("state", "disabled"), new qo.h_2("queueItToken", token));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((r_2) obj).a("onQueueDisabled", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((vk.e_2) owner).d).A(event);
                return;
        }
    }

    public final void B(p_2 event) {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                String token = event.b;
                Log.d(mainActivity.tag, "QueueItDebug: onQueuePassed QueueIt Token: " + token);
                Map map = v_2.V(new qo.h_2("state", "passed"), new qo.h_2("queueItToken", token));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((r_2) obj).a("onQueuePassed", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((vk.e_2) owner).d).B(event);
                return;
        }
    }

    public final void C() {
        switch (kind){
            case 0:
                Log.d(((MainActivity) owner).tag, "QueueItDebug: onQueueViewWillOpen");
                return;
            default:
                ((QueueItEventForwarder) ((vk.e_2) owner).d).C();
                return;
        }


    }

    public final void E() {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                Log.d(mainActivity.tag, "QueueItDebug: onUserExited");
                Map map = v_2.U(new qo.h_2("state", "userExited"));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((r_2) obj).a("onUserExited", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((vk.e_2) owner).d).E();
                return;
        }


    }

    public final void z(String message, vk.a_2 errorType) {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                Log.d(mainActivity.tag, "QueueItDebug: Error: " + errorType + "\n" + message);
                qo.h_2 state = new qo.h_2("state", "error");
                String name;
                if (errorType == null || (name = errorType.name()) == null) {
                    name = "unknown";
                }
                qo.h_2 error = new qo.h_2("error", name);
                if (message == null) {
                    message = "Unknown error";
                }
                Map map = v_2.V(state, error, new qo.h_2("message", message));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((r_2) obj).a("onError", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((vk.e_2) owner).d).z(message, errorType);
                return;
        }


    }

    public final void D() {
        switch (kind){
            case 0:
                Log.d(((MainActivity) owner).tag, "QueueItDebug: onSessionRestart");
                return;
            default:
                ((QueueItEventForwarder) ((vk.e_2) owner).d).D();
                return;
        }
    }

    public final void F() {
        switch (kind){
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                Log.d(mainActivity.tag, "QueueItDebug: onWebViewClosed");
                Map map = v_2.U(new qo.h_2("state", "webViewClosed"));
                Object obj = mainActivity.methodChannel;
                if (obj != null) {
                    ((r_2) obj).a("onWebViewClosed", map, null);
                }
                return;
            default:
                ((QueueItEventForwarder) ((vk.e_2) owner).d).F();
                return;
        }
    }

}
