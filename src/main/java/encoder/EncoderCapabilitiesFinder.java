package encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Finds the capabilities of the device's encoder for a media type. */
public final class EncoderCapabilitiesFinder {
    private EncoderCapabilitiesFinder() {}

    /** The first encoder's capabilities for the media type, or null when no encoder has it. */
    public static EncoderCapabilities find(String mediaType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mediaType)) {
                    MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                    if (video != null) {
                        return new EncoderCapabilities() {
                            @Override
                            public android.util.Range<Integer> getBitrateRange() {
                                return video.getBitrateRange();
                            }

                            @Override
                            public boolean isSizeSupported(int width, int height) {
                                return video.isSizeSupported(width, height);
                            }
                        };
                    }
                }
            }
        }
        return null;
    }
}
