// Stands in for the app library's utilities.
package com.app.applibrary.utilities

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(value: T) = apply { setValue(value) }

fun getStringKt(context: Context, id: Int) = context.getString(id)

fun isNetworkConnected(context: Context) =
    context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
