package com.solretix.crypto;

import android.os.CountDownTimer;

/** A countdown of the SDK (kind 1: the session's timeout, started by owner); finished once it ends. */
public final class w0_2 extends CountDownTimer {
    public final Object owner;
    public volatile boolean finished;
    public final int kind;

    public w0_2(Object owner, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        finished = true;
    }
}
