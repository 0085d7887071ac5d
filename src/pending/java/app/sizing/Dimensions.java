/*
 * Holds a protobuf lite message of two ints, width and height; static setters write straight into
 * a given instance, and q answers the runtime's MethodToInvoke requests with new instances,
 * builders, field info, the shared default or a lazily created parser.
 */
package app.sizing;

import com.google.protobuf.GeneratedMessageLite;

public final class Dimensions extends com.google.protobuf.GeneratedMessageLite {
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private static final Dimensions DEFAULT_INSTANCE = new Dimensions();
    private int height_;
    private int width_;

    static {
        // Registering the default instance by class lets the protobuf runtime look it up for this
        // message type.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Dimensions.class, DEFAULT_INSTANCE);
    }

    public static Dimensions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes into the passed message in place, so calling it on DEFAULT_INSTANCE would change the
     * shared default.
     */
    public static void setWidth(Dimensions dimensions, int value) {
        dimensions.width_ = value;
    }

    public static void setHeight(Dimensions dimensions, int value) {
        dimensions.height_ = value;
    }

    public static ChatMenuActionListener newBuilder() {
        return (ChatMenuActionListener) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dimensions();
            case NEW_BUILDER:
                return new ChatMenuActionListener();
            case BUILD_MESSAGE_INFO:
                // These names bind the message info to the backing fields, so renaming width_ or
                // height_ needs the same change here.
                Object[] fieldNames = {"width_", "height_"};
                return new com.google.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read unlocked, then rechecked
                // under the class lock so only one parser is created and published.
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Dimensions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.v0_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The value 1 marks the message as initialized, and the set request below stores
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
