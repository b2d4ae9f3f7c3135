package rtsp;

import android.net.Uri;

import collect.ResponseBuilder;
import collect.RtpInfoList;

import parsing.RtspException;

/** Reads an RTP-Info header: per track its URI, sequence number and RTP time. */
public final class RtpInfoParser {
    /** One track's entry. */
    public static final class TrackInfo {
        public final Uri uri;
        public final int sequence;
        public final long rtpTime;

        TrackInfo(Uri uri, int sequence, long rtpTime) {
            this.uri = uri;
            this.sequence = sequence;
            this.rtpTime = rtpTime;
        }
    }

    private RtpInfoParser() {
    }

    public static RtpInfoList parse(Uri sessionUri, String header) throws RtspException {
        ResponseBuilder tracks = new ResponseBuilder(4);
        for (String entry : header.split(",")) {
            String url = null;
            int sequence = -1;
            long rtpTime = -9223372036854775807L;
            for (String attribute : entry.trim().split(";")) {
                int equals = attribute.indexOf('=');
                if (equals < 0) {
                    throw RtspException.create(attribute, null);
                }
                String name = attribute.substring(0, equals).trim();
                String value = attribute.substring(equals + 1).trim();
                try {
                    if (name.equals("url")) {
                        url = value;
                    } else if (name.equals("seq")) {
                        sequence = Integer.parseInt(value);
                    } else if (name.equals("rtptime")) {
                        rtpTime = Long.parseLong(value);
                    } else {
                        throw RtspException.create(name, null);
                    }
                } catch (NumberFormatException e) {
                    throw RtspException.create(value, e);
                }
            }
            if (url == null) {
                throw RtspException.create(entry, null);
            }
            Uri uri = Uri.parse(url);
            if (uri.getScheme() == null) {
                uri = sessionUri.buildUpon().appendEncodedPath(url).build();
            }
            tracks.add(new TrackInfo(uri, sequence, rtpTime));
        }
        return tracks.build();
    }
}
