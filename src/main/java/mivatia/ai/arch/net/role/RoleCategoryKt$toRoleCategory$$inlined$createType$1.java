/*
 * Subclasses Gson's TypeToken so Gson can read the RawRoleCategoryDescription type at runtime from
 * the generic superclass.
 */
package mivatia.ai.arch.net.role;

import com.google.gson.reflect.TypeToken;

public final class RoleCategoryKt$toRoleCategory$$inlined$createType$1
  extends TypeToken<RawRoleCategoryDescription>
{}
