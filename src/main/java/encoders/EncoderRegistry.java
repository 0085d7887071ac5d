package encoders;

import com.google.firebase.encoders.ObjectEncoder;

/** Takes the encoder that writes objects of a type (rollouts.RolloutBase registers its encoder here). */
public interface EncoderRegistry {
    <T> EncoderRegistry registerEncoder(Class<T> type, ObjectEncoder<? super T> encoder);
}
