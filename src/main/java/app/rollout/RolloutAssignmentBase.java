package app.rollout;

import encoding.EncoderRegistry;

public abstract class RolloutAssignmentBase {

    public static final int typeId;

    /** The encoders of the rollout assignment types. */
    public static final EncoderRegistry daoRegistry;

    static {
        daoRegistry = new EncoderRegistry();

        // Register the RolloutAssignmentAdapter for the abstract class and its concrete subclass.
        RolloutAssignmentAdapter adapter = RolloutAssignmentAdapter.INSTANCE;
        daoRegistry.register(RolloutAssignmentBase.class, adapter);
        daoRegistry.register(RolloutAssignment.class, adapter);

        typeId = 0;
    }
}
