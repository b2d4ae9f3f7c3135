package dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bridge.ResolverTask;

import camera.FragmentHost;
import camera.LiveDataOwner;
import camera.SessionRegistry;

import executors.FutureUtil;

import futures.ListenableResult;

import org.junit.Test;

/** Kind 17: a camera released at CameraX shutdown; the deinit ends with the last one. */
public class TaskDispatcherCameraReleaseTest {

    private static FragmentHost camera() {
        return new FragmentHost() {
            @Override
            public ListenableResult release() {
                return null;
            }

            @Override
            public LiveDataOwner getOwner() {
                return null;
            }
        };
    }

    @Test
    public void deinitCompletesWhenTheLastCameraIsReleased() {
        SessionRegistry registry = new SessionRegistry();
        FragmentHost first = camera();
        FragmentHost second = camera();
        registry.users.add(first);
        registry.users.add(second);
        ListenableResult deinit = FutureUtil.getFuture(new ResolverTask(registry, 10));
        registry.current = deinit;
        new TaskDispatcher(17, registry, first).run();
        assertFalse(deinit.isDone());
        new TaskDispatcher(17, registry, second).run();
        assertTrue(deinit.isDone());
        assertNull(registry.current);
        assertNull(registry.handle);
    }
}
