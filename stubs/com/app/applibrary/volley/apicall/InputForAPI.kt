// Stands in for the app library's request input.
package com.app.applibrary.volley.apicall

import android.content.Context
import org.json.JSONObject

class InputForAPI(private var context: Context) {
    var headers = mapOf<String, String>(); private set
    var url = ""; private set
    var jsonObject = JSONObject(); private set

    fun setContext(context: Context) { this.context = context }
    fun setHeaders(headers: Map<String, String>) { this.headers = headers }
    fun setUrl(url: String) { this.url = url }
    fun setJsonObject(jsonObject: JSONObject) { this.jsonObject = jsonObject }
}
