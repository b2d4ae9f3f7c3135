package remote;

import java.util.Collections;
import java.util.Map;

public final class RemoteMetadata {
    public static final Map EMPTY_MAP = Collections.emptyMap();

    private RemoteMetadata() {}
}
