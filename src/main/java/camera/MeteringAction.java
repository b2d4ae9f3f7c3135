package camera;

import android.graphics.PointF;
import java.util.List;

/** The metering points (normalized 0..1 in the crop region) for AF, AE and AWB of one focus-and-metering request, and its auto-cancel duration. */
public class MeteringAction {

    public final List<PointF> afPoints;
    public final List<PointF> aePoints;
    public final List<PointF> awbPoints;
    public final long autoCancelDurationMs;

    public MeteringAction(List<PointF> afPoints, List<PointF> aePoints, List<PointF> awbPoints, long autoCancelDurationMs) {
        this.afPoints = afPoints;
        this.aePoints = aePoints;
        this.awbPoints = awbPoints;
        this.autoCancelDurationMs = autoCancelDurationMs;
    }
}
