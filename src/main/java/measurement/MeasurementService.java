package measurement;

/** The measurement service: its clock gives the time events are stamped with. */
public class MeasurementService {
    public final Object clock;

    public MeasurementService(Object clock) {
        this.clock = clock;
    }
}
