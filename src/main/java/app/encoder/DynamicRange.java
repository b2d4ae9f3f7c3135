package app.encoder;

/** The dynamic range video is captured in: standard, or HDR with 10 bits a channel. */
public enum DynamicRange {
    SDR,
    HDR_10_BIT
}
