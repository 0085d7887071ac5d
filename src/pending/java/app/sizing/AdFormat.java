/*
 * A message type with a single int field, adFormat_ (field number 1). Its one DEFAULT_INSTANCE is
 * made at class load and passed to w0_2.A. The q method answers each MethodToInvoke request with a
 * new instance, a builder, message info, that default, or a lazily made parser.
 */
package app.sizing;

import builders.MessageBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.f2_2;
import com.google.protobuf.j2_2;
import com.google.protobuf.v0_2;
import com.google.protobuf.w0_2;

public final class AdFormat extends w0_2 {
    public static final int AD_FORMAT_FIELD_NUMBER = 1;
    private int adFormat_;
    private static final AdFormat DEFAULT_INSTANCE = new AdFormat();
    /**
     * Created on the first GET_PARSER call. It is volatile so that unlocked reads see a fully
     * built parser.
     */
    private static volatile f2_2 PARSER = null;

    static {
        w0_2.A(AdFormat.class, DEFAULT_INSTANCE);
    }

    public static AdFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdFormat defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.w0_2
    public final Object q(GeneratedMessageLite.MethodToInvoke generatedMessageLite$MethodToInvoke) {
        switch (generatedMessageLite$MethodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AdFormat();
            case NEW_BUILDER:
                return new MessageBuilder(6, 0);
            case BUILD_MESSAGE_INFO:
                return new j2_2(DEFAULT_INSTANCE, "", new Object[]{"adFormat_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                f2_2 f2_22 = PARSER;
                if (f2_22 == null) {
                    synchronized (AdFormat.class) {
                        // Read again under the class lock so that threads racing past the first
                        // null test create only one parser.
                        f2_22 = PARSER;
                        if (f2_22 == null) {
                            f2_22 = new v0_2();
                            PARSER = f2_22;
                        }
                    }
                }
                return f2_22;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized. The SET request below stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            // Reached only by a constant not listed above.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
