/*
 * Combines logging of integration checks under a fixed tag with a media clock. Once a renderer
 * clock is attached, the clock calls forward to it; otherwise they go to a holder clock.
 * attachMediaClock takes the clock from a z0_2 source, allows only one distinct clock at a time,
 * and pushes the holder's parameters into the new clock. Parameters set through y go to the
 * attached clock first, and the holder then receives whatever that clock reports back, which keeps
 * the two in step.
 */
package app.validator;

import android.content.Context;
import android.util.Log;

import app.tasks.f0_2;

import e8.c_2;

import qc.x0_2;

import s3.c0_2;

import z3.j0_2;
import z3.m_2;
import z3.z0_2;

public final class MediaClockRouter implements j0_2 {
    public static MediaClockRouter instance;
    public Object activeClock;
    public boolean isPassthrough = false;
    public Object logBuffer;
    public boolean failed = false;
    public Object context;
    public Object mediaClockHolder;

    public MediaClockRouter(Context context, int kind) {
        // Kind 3 builds a passthrough router with no holder or log buffer; any other kind creates
        // a c_2 holder from the context and an empty StringBuilder log buffer.
        switch (kind) {
            case 3:
                this.isPassthrough = true;
                this.failed = false;
                this.context = context;
                return;
            default:
                this.isPassthrough = false;
                this.failed = false;
                this.mediaClockHolder = new c_2(context);
                this.context = context;
                this.logBuffer = new StringBuilder();
                return;
        }
    }

    /**
     * The no-argument form leaves every reference field null and both flags false.
     */
    public MediaClockRouter() {
    }

    public static void logError(String errorMessage, String moreInfoLink) {
        Log.d("BranchSDK_Doctor", "** ERROR ** : " + errorMessage + "\nPlease follow the link for more info " + moreInfoLink);
    }

    @Override
    public final c0_2 D() {
        // Parameters come from the attached clock when there is one; otherwise they are read from
        // the holder's e field, with the holder cast to x0_2.
        if (this.activeClock != null) {
            j0_2 clock = (j0_2)this.activeClock;
            return clock.D();
        }
        x0_2 holder = (x0_2)this.mediaClockHolder;
        c0_2 parameters = (c0_2)holder.e;
        return parameters;
    }

    /**
     * Example: logCheck("Checking", err, link, false) logs "Checking ... ", then the error and the
     * link, and sets failed; this method never clears failed, so a single failing check marks the
     * whole run.
     */
    public final void logCheck(String message, String errorMessage, String moreInfoLink, boolean passed) {
        Log.d((String)"BranchSDK_Doctor", (String)(message.concat(" ... ")));
        if (passed) {
            Log.d((String)"BranchSDK_Doctor", (String)"Passed");
            return;
        }
        MediaClockRouter.logError(errorMessage, moreInfoLink);
        this.failed = true;
    }

    public final void attachMediaClock(z0_2 source) throws m_2 {
        j0_2 clock = source.E();
        // A source with no clock is ignored, and attaching the same clock again does nothing. A
        // second, different clock throws m_2 with the arguments 2 and 1000 and leaves the first
        // clock attached.
        if (clock != null && clock != this.activeClock) {
            if (this.activeClock != null) {
                Object cause = new IllegalStateException("Multiple renderer media clocks enabled.");
                throw new m_2(2, (Throwable)cause, 1000);
            }
            this.activeClock = clock;
            // context is overwritten with the source here, so after attaching it no longer holds
            // the Android Context.
            this.context = source;
            ((f0_2) clock).y((c0_2)((x0_2)this.mediaClockHolder).e);
        }
    }

    @Override
    public final long q() {
        if (this.isPassthrough) {
            return ((x0_2)this.mediaClockHolder).q();
        }
        // Outside passthrough mode, a clock must already be attached, or this dereference throws
        // NullPointerException.
        j0_2 clock = (j0_2)this.activeClock;
        return clock.q();
    }

    @Override
    public final boolean t() {
        // Passthrough mode always reports false.
        if (this.isPassthrough) {
            ((x0_2)this.mediaClockHolder).getClass();
            return false;
        }
        j0_2 clock = (j0_2)this.activeClock;
        return clock.t();
    }

    @Override
    public final void y(c0_2 parameters) {
        // Example: with a clock attached, the new parameters go to it and the holder receives the
        // clock's reported parameters, which may differ from the request; with no clock attached,
        // the holder gets them as passed.
        j0_2 clock = (j0_2)this.activeClock;
        if (clock != null) {
            clock.y(parameters);
            parameters = ((j0_2)this.activeClock).D();
        }
        ((x0_2)this.mediaClockHolder).y(parameters);
    }
}
