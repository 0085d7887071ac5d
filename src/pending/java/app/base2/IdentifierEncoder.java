/*
 * Writes an IdentifierBase's identifier string into the encoder context under the "identifier"
 * field; INSTANCE is the shared instance.
 */
package app.base2;

import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;

public final class IdentifierEncoder implements ValueEncoder {
  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
  public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

  @Override
  public final void encode(Object o, Object o1) throws IOException {
    // Both casts are checked only at runtime: the value must be an Identifier and the context an
    // ObjectEncoderContext, or a ClassCastException is thrown.
    IdentifierBase identifierBase = (IdentifierBase) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    String identifier = ((Identifier) identifierBase).identifier;
    objectEncoderContext.add(IDENTIFIER_KEY, identifier);
  }
}
