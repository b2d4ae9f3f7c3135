package shared;

/** Makes the video encoders of encoder sessions. */
public interface EncoderFactory {
}
