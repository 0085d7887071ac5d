/*
 * Gson TypeToken subclass whose captured generic type is String.
 */
package mivatia.ai.arch.billing

import com.google.gson.reflect.TypeToken

private class BillingApiAddOrderTypeToken : TypeToken<String>()
