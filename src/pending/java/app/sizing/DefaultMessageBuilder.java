/*
 * Builder seeded with DefaultMessage's shared default instance through the u0_2 constructor.
 */
package app.sizing;

import com.google.protobuf.u0_2;

public final class DefaultMessageBuilder extends u0_2 {
    public DefaultMessageBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }
}
