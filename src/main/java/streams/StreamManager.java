package streams;

import effects.OutputSpec;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the output stream set up for each output spec. */
public class StreamManager {

    public final Map<OutputSpec, Object> outputs = new LinkedHashMap<>();

    /** Records the entry's stream as the output of the spec. */
    public void handleEntry(OutputSpec spec, Map.Entry<?, ?> entry) {
        outputs.put(spec, entry.getValue());
    }
}
