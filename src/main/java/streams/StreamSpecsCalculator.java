package streams;

/** Works out the stream specs of the camera's use cases. */
public interface StreamSpecsCalculator {
}
