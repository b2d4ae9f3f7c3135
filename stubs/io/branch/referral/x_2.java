/*
 * Stand-in for io.branch.referral.x_2, an obfuscated class of the app's build (callbacks merged
 * into one class, the kind choosing which) that no published jar has. Kind 10 wraps the event sink
 * of an event channel and passes each event on to it.
 */
package io.branch.referral;

import eventchannel.EventSink;

public final class x_2 implements EventSink {
    public final int a;
    public final Object b;

    public x_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void success(Object event) {
        ((EventSink) this.b).success(event);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        ((EventSink) this.b).error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void endOfStream() {
        ((EventSink) this.b).endOfStream();
    }

    /** Ends the event stream it wraps (posted to run on the main thread). */
    public void o() {
        ((EventSink) this.b).endOfStream();
    }

    /** The cached settings JSON kept in the file b, or null when there is none. */
    public org.json.JSONObject x() throws java.io.IOException, org.json.JSONException {
        java.io.File file = (java.io.File) this.b;
        if (!file.exists()) {
            return null;
        }
        return new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8));
    }
}
