package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Points a media extractor or retriever at a video source of one kind (a file descriptor, an asset ...). */
public interface MediaInitializer {
    void initExtractor(MediaExtractor mediaExtractor, Object source) throws IOException;

    void initRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object source);
}
