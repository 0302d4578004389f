// Stands in for the app library's request headers.
package com.app.applibrary.volley

import android.content.Context

fun getHeader(context: Context) = mapOf("Content-Type" to "application/json")
