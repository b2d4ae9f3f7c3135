// Stand-in for org.slf4j.helpers.l_2, an obfuscated class of the app's build (not in slf4j-api):
// CameraX's image-format helper; n tells whether a format holds JPEG data.
package org.slf4j.helpers;

import android.graphics.ImageFormat;

public final class l_2 {
    private l_2() {
    }

    public static boolean n(int format) {
        return format == ImageFormat.JPEG || format == ImageFormat.JPEG_R;
    }
}
