package encoding;

/** Where an encoder takes its input from (a surface, or buffers). */
public interface EncoderInput {
}
