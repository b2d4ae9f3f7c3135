// Stand-in for com.google.firebase.firestore.y0_2, an obfuscated class of the app's build (no served
// artifact holds it): one class serving several roles by kind. Kind 13 is the empty camera capture
// result given to an image that came with none.
package com.google.firebase.firestore;

import cameraimpl.CaptureResult;

public final class y0_2 implements CaptureResult {
    public final int kind;

    public y0_2(int kind) {
        this.kind = kind;
    }
}
