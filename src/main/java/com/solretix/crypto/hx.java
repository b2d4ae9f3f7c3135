package com.solretix.crypto;

import app.bridge.PigeonInstanceManager;
import app.bridge.ProxyApiCodec;
import app.bridge.WebViewApiHolder;
import messaging.MessageCodec;
import unnamed.VideoPlayerMessageCodec;

/**
 * The webview pigeon proxy API registrar: the messenger to Dart (b), the context (e), the
 * instances shared with Dart and the codec that carries them.
 */
public class hx {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public final PigeonInstanceManager instanceManager = new PigeonInstanceManager();
    private MessageCodec<Object> codec;

    public hx(Object b, Object e) {
        this.b = b;
        this.e = e;
    }

    /** The codec of the webview proxy APIs, made on first use. */
    public MessageCodec<Object> n() {
        if (codec == null) {
            codec = new ProxyApiCodec(instanceManager, new VideoPlayerMessageCodec(2), instance -> {
                new WebViewApiHolder(this).newHostInstance(instance);
                return kotlin.Unit.INSTANCE;
            });
        }
        return codec;
    }

    /**
     * As a transport: delivers the payload to the sink held in c, then tells the listener how it
     * went.
     */
    public void s(payloads.BinaryPayload payload, completions.CompletionListener listener) {
        try {
            ((payloads.PayloadSink) c).send(payload);
        } catch (Exception e) {
            listener.onComplete(e);
            return;
        }
        listener.onComplete(null);
    }
}
