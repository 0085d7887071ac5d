package datamatrix;

/**
 * One Data Matrix encodation mode (the C40 kind of com.google.firebase.sessions.MultiFormatEncoder
 * is one): encodes characters from the context's current position into its codewords.
 */
public interface Encoder {
    void encode(EncoderContext context);
}
