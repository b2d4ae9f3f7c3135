package video;

import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A fixed video quality: its profile value and the sizes it records at, preferred first. */
public final class ConstantQuality {
    public static final ConstantQuality SD = new ConstantQuality(4, "SD", new Size(720, 480), new Size(640, 480));
    public static final ConstantQuality HD = new ConstantQuality(5, "HD", new Size(1280, 720));
    public static final ConstantQuality FHD = new ConstantQuality(6, "FHD", new Size(1920, 1080));
    public static final ConstantQuality UHD = new ConstantQuality(8, "UHD", new Size(3840, 2160));

    public final int value;
    public final String name;
    public final List<Size> sizes;

    private ConstantQuality(int value, String name, Size... sizes) {
        this.value = value;
        this.name = name;
        this.sizes = Collections.unmodifiableList(Arrays.asList(sizes));
    }

    @Override
    public String toString() {
        return name;
    }
}
