package rollouts;

import encoders.EncoderRegistry;
import jsonencoders.JsonEncoderBuilder;

/**
 * Loading this class registers one shared encoder under both the abstract type and its concrete
 * subtype.
 */
public abstract class RolloutBase {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // register the rollout encoder for both the base type and its implementation
        EncoderRegistry registry = new JsonEncoderBuilder();
        RolloutEncoder encoder = RolloutEncoder.INSTANCE;
        // Both registrations are needed so either declared type finds the same encoder.
        registry.registerEncoder(RolloutBase.class, encoder);
        registry.registerEncoder(RolloutAssignment.class, encoder);
    }
}
