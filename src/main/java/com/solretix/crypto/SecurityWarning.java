package com.solretix.crypto;

/** A security warning about the device the SDK runs on (EMV 3-D Secure SDK warnings SW01 to SW05). */
public final class SecurityWarning {
    public final String id;
    public final String message;
    public final String severity;

    public SecurityWarning(String id, String message, String severity) {
        this.id = id;
        this.message = message;
        this.severity = severity;
    }

    @Override
    public String toString() {
        return id + " (" + severity + "): " + message;
    }
}
