package content;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content an input method commits, to be offered to a view. */
public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    /** The content: an android.view.ContentInfo from API 31, else the legacy builder itself. */
    Object build();
}
