/*
 * Builder seeded with FragmentClickAction's shared default instance through the u0_2 constructor.
 */
package app.sizing;

import com.google.protobuf.u0_2;

public final class DefaultBuilder extends u0_2 {
    public DefaultBuilder() {
        super(FragmentClickAction.getDefaultInstance());
    }
}
