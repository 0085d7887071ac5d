/*
 * Gives Gson the generic map type that AdManagerEcpmFiller deserializes into.
 */
package com.lanbelor.ads.config

import com.google.gson.reflect.TypeToken

class EcpmTypeToken : TypeToken<HashMap<String, Double?>?>()
