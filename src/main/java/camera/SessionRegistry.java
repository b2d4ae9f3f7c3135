package camera;

import futures.FutureCompleter;
import futures.ListenableResult;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The cameras known to CameraX, by id. On deinit they move to users (those still releasing);
 * current is the deinit's future and handle its completer, completed when the last one is released.
 */
public final class SessionRegistry {
    public final Object lock = new Object();
    public final Map<String, FragmentHost> cameras = new LinkedHashMap<>();
    public final Set<FragmentHost> users = new HashSet<>();
    public FutureCompleter handle;
    public ListenableResult current;
}
