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
                        return video::getBitrateRange;
                    }
                }
            }
        }
        return null;
    }
}
