package app.rollout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.task.TaskRunner;

import encoding.EncoderRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        EncoderRegistry registry = new EncoderRegistry().register(RolloutAssignment.class, RolloutAssignmentAdapter.INSTANCE);
        JSONObject json = new JSONObject(registry.encode(new RolloutAssignment("rollout_1", "v2", "color", "blue", 7L)));
        assertEquals("rollout_1", json.getString("rolloutId"));
        assertEquals("blue", json.getString("parameterValue"));
        assertEquals(7L, json.getLong("templateVersion"));
    }
}
