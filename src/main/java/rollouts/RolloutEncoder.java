package rollouts;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes a rollout assignment's five fields. Registered for RolloutBase and RolloutAssignment;
 * RolloutAssignment is the only kind of RolloutBase.
 */
public final class RolloutEncoder implements ObjectEncoder<RolloutBase> {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();

    private RolloutEncoder() {
    }

    @Override
    public void encode(RolloutBase value, ObjectEncoderContext context) throws IOException {
        RolloutAssignment assignment = (RolloutAssignment) value;
        context.add("rolloutId", assignment.rolloutId);
        context.add("variantId", assignment.variantId);
        context.add("parameterKey", assignment.parameterKey);
        context.add("parameterValue", assignment.parameterValue);
        context.add("templateVersion", assignment.templateVersion);
    }
}
