/*
 * Writes an OsInfo's platform, version, build version and jailbroken flag into the encoder
 * context, one field each, in that fixed order; INSTANCE is the shared instance.
 */
package app.base2;

import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;

public final class OsInfoEncoder implements ValueEncoder {
  public static final OsInfoEncoder INSTANCE = new OsInfoEncoder();
  /**
   * Descriptors are created once and reused by every encode call; the strings are the names the
   * fields are added under.
   */
  public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.of("platform");
  public static final FieldDescriptor VERSION_KEY = FieldDescriptor.of("version");
  public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.of("buildVersion");
  public static final FieldDescriptor JAILBROKEN_KEY = FieldDescriptor.of("jailbroken");

  @Override
  public final void encode(Object o, Object o1) throws IOException {
    OsInfoBase osInfoBase = (OsInfoBase) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    // The value must be an OsInfo, or this cast throws ClassCastException.
    OsInfo osInfo = (OsInfo) osInfoBase;
    objectEncoderContext.add(PLATFORM_KEY, osInfo.platform);
    objectEncoderContext.add(VERSION_KEY, osInfo.version);
    objectEncoderContext.add(BUILD_VERSION_KEY, osInfo.buildVersion);
    objectEncoderContext.add(JAILBROKEN_KEY, osInfo.jailbroken);
  }
}
