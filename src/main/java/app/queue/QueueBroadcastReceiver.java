/*
 * Broadcast receiver whose kind, fixed at construction, picks its reaction for the owning engine.
 * Kinds 0 and 1 pass an intent extra to the engine's event forwarder: the queue token, or an error
 * message tagged SSL_ERROR. Kinds 3 to 5 make forwarder calls that carry no data. Any other kind
 * collects the engine's seven listener receivers and passes each one to d on the object that c_2.a
 * returns for the context provider's context.
 */
package app.queue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bridge2.QueueItEventForwarder;

import app.context.QueueItContextProvider;

import emoji.font.p_2;

import engine.QueueItEngine;

import o3.c_2;

/**
 * One receiver class serves several broadcasts, and kind selects the reaction. Cases 0 to 5 cast
 * the owner's engineSupport field to the event forwarder, and any other type there throws ClassCastException.
 */
public final class QueueBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final QueueItEngine owner;

    public QueueBroadcastReceiver(QueueItEngine owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((QueueItEventForwarder) this.owner.engineSupport).B(new p_2(intent.getStringExtra("queue-it-token"), 4));
                return;
            case 1:
                ((QueueItEventForwarder) this.owner.engineSupport).z(intent.getStringExtra("error-message"), ErrorType.SSL_ERROR);
                return;
            case 2:
                intent.getExtras().getString("url");
                return;
            case 3:
                ((QueueItEventForwarder) this.owner.engineSupport).E();
                return;
            case 4:
                ((QueueItEventForwarder) this.owner.engineSupport).F();
                return;
            case 5:
                ((QueueItEventForwarder) this.owner.engineSupport).D();
                return;
            default:
                QueueItContextProvider queueItContextProvider = this.owner.contextProvider;
                // All seven listener fields are cast before any call to d, so if any one of them
                // does not hold a QueueBroadcastReceiver, a ClassCastException is thrown and no
                // receiver is passed on.
                QueueBroadcastReceiver queueBroadcastReceiver = (QueueBroadcastReceiver) this.owner.firstListener;
                QueueBroadcastReceiver queueBroadcastReceiver2 = (QueueBroadcastReceiver) this.owner.thirdListener;
                QueueBroadcastReceiver queueBroadcastReceiver3 = (QueueBroadcastReceiver) this.owner.seventhListener;
                QueueBroadcastReceiver queueBroadcastReceiver4 = (QueueBroadcastReceiver) this.owner.fourthListener;
                QueueBroadcastReceiver queueBroadcastReceiver5 = (QueueBroadcastReceiver) this.owner.secondListener;
                QueueBroadcastReceiver queueBroadcastReceiver6 = (QueueBroadcastReceiver) this.owner.fifthListener;
                QueueBroadcastReceiver queueBroadcastReceiver7 = (QueueBroadcastReceiver) this.owner.sixthListener;
                c_2 manager = c_2.a(queueItContextProvider.context);
                // Receivers are passed in the order first, third, seventh, fourth, second, fifth,
                // sixth.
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
