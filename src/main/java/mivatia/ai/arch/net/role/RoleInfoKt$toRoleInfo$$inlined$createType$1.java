/*
 * Subclasses Gson's TypeToken so Gson can read the RawRoleDescription type at runtime from the
 * generic superclass.
 */
package mivatia.ai.arch.net.role;

import com.google.gson.reflect.TypeToken;

public final class RoleInfoKt$toRoleInfo$$inlined$createType$1
  extends TypeToken<RawRoleDescription>
{}
