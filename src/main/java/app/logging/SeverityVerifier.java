/*
 * Protobuf enum check that accepts an int only when LogSeverity.forNumber maps it to a constant;
 * INSTANCE is the shared instance.
 */
package app.logging;

import com.google.logging.type.LogSeverity;
import com.google.protobuf.Internal.EnumVerifier;

public final class SeverityVerifier implements EnumVerifier {
  public static final SeverityVerifier INSTANCE = new SeverityVerifier();

  @Override
  public final boolean isInRange(int i) {
    return LogSeverity.forNumber(i) != null;
  }
}
