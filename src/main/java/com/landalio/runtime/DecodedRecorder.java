package com.landalio.runtime;

/**
 * SensorRecorder created with a decoded string and the value 4.
 *
 */
public class DecodedRecorder extends SensorRecorder {
    public DecodedRecorder() {
        super(StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1018), (char) (SplitMix64.nextInt() ^ 0x62e219be), (char) (RandomSource.nextInt() ^ 0x277abc85)), 4);
    }
}
