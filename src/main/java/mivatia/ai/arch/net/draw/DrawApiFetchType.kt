/*
 * A Gson TypeToken subclass that captures SdResult as the target type for deserialization.
 */
package mivatia.ai.arch.net.draw

import com.google.gson.reflect.TypeToken

import mivatia.ai.arch.net.bean.SdResult

class DrawApiFetchType: TypeToken<SdResult>()
