package app.queue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bridge2.QueueItEventForwarder;

import app.context.QueueItContextProvider;

import emoji.font.p_2;

import gh.b_2;

import o3.c_2;

/**
 * One receiver class serves several broadcasts, and kind selects the reaction. Cases 0 to 5 cast
 * the owner's b field to the event forwarder, and any other type there throws ClassCastException.
 */
public final class QueueBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final b_2 owner;

    public QueueBroadcastReceiver(b_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((QueueItEventForwarder) this.owner.b).onQueuePassed(new p_2(intent.getStringExtra("queue-it-token"), 4));
                return;
            case 1:
                ((QueueItEventForwarder) this.owner.b).onError(intent.getStringExtra("error-message"), ErrorType.SSL_ERROR);
                return;
            case 2:
                intent.getExtras().getString("url");
                return;
            case 3:
                ((QueueItEventForwarder) this.owner.b).onUserExited();
                return;
            case 4:
                ((QueueItEventForwarder) this.owner.b).onWebViewClosed();
                return;
            case 5:
                ((QueueItEventForwarder) this.owner.b).onSessionRestart();
                return;
            // Any other kind unregisters the seven receivers stored in the owner's fields. All of
            // them go through one manager obtained from the provider's context.
            default:
                QueueItContextProvider queueItContextProvider = (QueueItContextProvider) this.owner.a;
                QueueBroadcastReceiver queueBroadcastReceiver = (QueueBroadcastReceiver) this.owner.e;
                QueueBroadcastReceiver queueBroadcastReceiver2 = (QueueBroadcastReceiver) this.owner.g;
                QueueBroadcastReceiver queueBroadcastReceiver3 = (QueueBroadcastReceiver) this.owner.k;
                QueueBroadcastReceiver queueBroadcastReceiver4 = (QueueBroadcastReceiver) this.owner.h;
                QueueBroadcastReceiver queueBroadcastReceiver5 = (QueueBroadcastReceiver) this.owner.f;
                QueueBroadcastReceiver queueBroadcastReceiver6 = (QueueBroadcastReceiver) this.owner.i;
                QueueBroadcastReceiver queueBroadcastReceiver7 = (QueueBroadcastReceiver) this.owner.j;
                c_2 manager = c_2.a(queueItContextProvider.context);
                manager.d(queueBroadcastReceiver);
                manager.d(queueBroadcastReceiver2);
                manager.d(queueBroadcastReceiver3);
                manager.d(queueBroadcastReceiver4);
                manager.d(queueBroadcastReceiver5);
                manager.d(queueBroadcastReceiver6);
                manager.d(queueBroadcastReceiver7);
                return;
        }
    }
}
