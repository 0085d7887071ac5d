package com.google.gson

import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.lang.reflect.Type

/** The app's JSON helper: a Gson with default settings behind short names. */
class m_2 {

    private val gson = Gson()

    /** Parses [json] into a [classOfT]; null for null or empty input. */
    fun <T> c(classOfT: Class<T>, json: String?): T? = gson.fromJson(json, classOfT)

    /** Reads one JSON value of [typeOfT] from [reader]; null at the end of input. */
    fun <T> b(reader: Reader, typeOfT: TypeToken<T>): T? = gson.fromJson(reader, typeOfT)

    /** Parses [json] into a value of [typeOfT]; null for null or empty input. */
    fun e(json: String?, typeOfT: Type): Any? = gson.fromJson(json, typeOfT)

    /** [src] as JSON text ("null" for null). */
    fun h(src: Any?): String = gson.toJson(src)
}
