/*
 * Has no fields, so deserializing a JSON body into it keeps no values.
 */
package mivatia.ai.arch.net.user

import androidx.annotation.Keep

@Keep
class RewardResponseData
