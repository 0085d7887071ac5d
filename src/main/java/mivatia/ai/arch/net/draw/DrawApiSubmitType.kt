/*
 * A Gson TypeToken subclass that captures DrawSendData as the target type for deserialization.
 */
package mivatia.ai.arch.net.draw

import com.google.gson.reflect.TypeToken

import mivatia.ai.arch.art.net.DrawSendData

class DrawApiSubmitType: TypeToken<DrawSendData>()
