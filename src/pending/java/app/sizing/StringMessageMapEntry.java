/*
 * Keeps one shared static instance built from the STRING key type, the MESSAGE value type and
 * AdFormat's default instance.
 */
package app.sizing;

import com.google.protobuf.WireFormat;

abstract public class StringMessageMapEntry {

    public static final com.google.protobuf.q1_2 mapEntry = new com.google.protobuf.q1_2(
            WireFormat.FieldType.STRING,
            WireFormat.FieldType.MESSAGE,
            AdFormat.getDefaultInstance()
    );
}
