package com.landalio.runtime;

public class TypedBuffer extends SensorRecorder {

    public TypedBuffer() {
        super(StringDecoder.decodeWithTwoKeys("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c642), (char)(SplitMix64.nextInt() ^ 0x62e21912)), 10);
    }
}
