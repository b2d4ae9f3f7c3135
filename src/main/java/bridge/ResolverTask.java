package bridge;

import camera.SessionRegistry;

import futures.FutureCompleter;
import futures.FutureResolver;

/** Work that completes a future; kind 10 keeps the completer that ends a camera registry's deinit. */
public final class ResolverTask implements FutureResolver {
    public final Object target;
    public final int kind;

    public ResolverTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object handleRequest(FutureCompleter completer) {
        SessionRegistry registry = (SessionRegistry) target;
        synchronized (registry.lock) {
            registry.handle = completer;
        }
        return "CameraRepository-deinit";
    }
}
