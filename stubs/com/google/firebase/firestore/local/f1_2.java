// Stand-in for com.google.firebase.firestore.local.f1_2, an obfuscated class of the app's build
// (Firestore's TargetData) that no published jar holds: a listened target (a), its id (b), the
// sequence number it was last used at (c), its purpose (d), snapshot version (e), last
// limbo-free version (f), resume token (g) and expected count (h).
package com.google.firebase.firestore.local;

import model.VersionStamp;

public final class f1_2 {
    public final Object a;
    public final int b;
    public final long c;
    public final Object d;
    public final VersionStamp e;
    public final VersionStamp f;
    public final com.google.protobuf.m_2 g;
    public final Integer h;

    public f1_2(Object target, int targetId, long sequenceNumber, Object purpose, VersionStamp snapshotVersion,
            VersionStamp lastLimboFreeSnapshotVersion, com.google.protobuf.m_2 resumeToken, Integer expectedCount) {
        this.a = target;
        this.b = targetId;
        this.c = sequenceNumber;
        this.d = purpose;
        this.e = snapshotVersion;
        this.f = lastLimboFreeSnapshotVersion;
        this.g = resumeToken;
        this.h = expectedCount;
    }

    /** A target newly listened to: no snapshot yet, an empty resume token. */
    public f1_2(Object target, int targetId, long sequenceNumber, Object purpose) {
        this(target, targetId, sequenceNumber, purpose, VersionStamp.NONE, VersionStamp.NONE,
                com.google.protobuf.m_2.b, null);
    }

    /** The same target with a new resume token from the given snapshot version (no expected count). */
    public f1_2 a(com.google.protobuf.m_2 resumeToken, VersionStamp snapshotVersion) {
        return new f1_2(a, b, c, d, snapshotVersion, f, resumeToken, null);
    }

    /** The same target used at the given sequence number. */
    public f1_2 b(long sequenceNumber) {
        return new f1_2(a, b, sequenceNumber, d, e, f, g, h);
    }
}
