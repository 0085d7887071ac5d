package app.usage

import java.lang.reflect.Type

/** Makes the [SpeechListener] converters of [ApiRetrofit]; null means this factory can't handle the type. */
abstract class ConverterFactory {
    open fun requestBodyConverter(type: Type): SpeechListener? = null

    open fun responseBodyConverter(type: Type, annotations: Array<Annotation>): SpeechListener? = null
}
