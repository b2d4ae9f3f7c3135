package app.rollout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.config.ConfigContainer;
import app.dispatch2.TaskDispatcher;
import app.task.TaskRunner;

import configdata.ConfigStore;

import encoding.EncoderRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import messages.MessageBuilder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import subscribers.RolloutsSubscriber;

import tasks.Task;

import tuples.Trio;

@RunWith(RobolectricTestRunner.class)
public class RolloutPublishingTest {

    @Test
    public void publishedStateReachesTheHandler() {
        RolloutAssignment assignment = new RolloutAssignment("rollout_1", "v2", "color", "blue", 7L);
        RolloutsState state = new RolloutsState(new HashSet<>(Arrays.asList(assignment)));
        List<RolloutsState> received = new ArrayList<>();
        new TaskRunner(received::add, state, 1).run();
        assertEquals(Arrays.asList(state), received);
        // States are equal by their assignments; the template version counts.
        assertEquals(state, new RolloutsState(new HashSet<>(Arrays.asList(new RolloutAssignment("rollout_1", "v2", "color", "blue", 7L)))));
        assertNotEquals(state, new RolloutsState(new HashSet<>(Arrays.asList(new RolloutAssignment("rollout_1", "v2", "color", "blue", 8L)))));
    }

    @Test
    public void assignmentIsEncodedUnderItsFieldNames() throws Exception {
        EncoderRegistry registry = RolloutAssignmentBase.daoRegistry;
        JSONObject json = new JSONObject(registry.encode(new RolloutAssignment("rollout_1", "v2", "color", "blue", 7L)));
        assertEquals("rollout_1", json.getString("rolloutId"));
        assertEquals("blue", json.getString("parameterValue"));
        assertEquals(7L, json.getLong("templateVersion"));
    }

    @Test
    public void configIsPublishedAsAssignmentsOfItsTemplateVersion() throws Exception {
        Executor direct = Runnable::run;
        List<RolloutsState> received = new ArrayList<>();
        Trio publisher = new Trio(null, new MessageBuilder(), direct);
        ConfigContainer config = new ConfigContainer(new JSONObject("{\"color\":\"blue\",\"size\":\"large\",\"font\":\"serif\"}"), new JSONObject());
        config.rolloutMetadata = new JSONArray("[{\"rolloutId\":\"rollout_1\",\"variantId\":\"v1\",\"affectedParameterKeys\":[\"color\",\"size\"]},"
                + "{\"rolloutId\":\"rollout_2\",\"variantId\":\"v2\",\"affectedParameterKeys\":[\"font\"]}]");
        config.templateVersion = 7L;
        Task configTask = new ConfigStore(direct).put(config);
        configTask.addOnSuccessListener(direct, new TaskDispatcher(publisher, configTask, (RolloutsSubscriber) received::add, 0));
        assertEquals(Arrays.asList(new RolloutsState(new HashSet<>(Arrays.asList(
                new RolloutAssignment("rollout_1", "v1", "color", "blue", 7L),
                new RolloutAssignment("rollout_1", "v1", "size", "large", 7L),
                new RolloutAssignment("rollout_2", "v2", "font", "serif", 7L))))), received);

        // A rollout without its parameter keys is logged and nothing is published.
        config.rolloutMetadata = new JSONArray("[{\"rolloutId\":\"rollout_3\",\"variantId\":\"v1\"}]");
        Task badTask = new ConfigStore(direct).put(config);
        badTask.addOnSuccessListener(direct, new TaskDispatcher(publisher, badTask, (RolloutsSubscriber) received::add, 0));
        assertEquals(1, received.size());
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream()
                .anyMatch(log -> log.msg.startsWith("Exception publishing RolloutsState")));
    }
}
