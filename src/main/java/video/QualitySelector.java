package video;

import java.util.List;

/** The qualities a recording may use, in order of preference. */
public final class QualitySelector {
    public final List<ConstantQuality> qualities;

    public QualitySelector(List<ConstantQuality> qualities) {
        this.qualities = qualities;
    }
}
