package com.facebook

import org.json.JSONObject

/**
 * Response of a Graph request: the JSON object the server returned ([a_4], null when the body was
 * not a JSON object) and the request error ([d], null on success).
 */
class f0_2(@JvmField val a_4: JSONObject?, @JvmField val d: Exception?)
