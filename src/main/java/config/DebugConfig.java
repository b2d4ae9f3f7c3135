package config;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers of the pigeon host APIs.
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    /** A success reply: the result alone in a one-element list. */
    public static List<Object> wrap(Object result) {
        List<Object> list = new ArrayList<>(1);
        list.add(result);
        return list;
    }

    /** Same as {@link #wrap}. */
    public static List<Object> wrapResult(Object result) {
        return wrap(result);
    }
}
