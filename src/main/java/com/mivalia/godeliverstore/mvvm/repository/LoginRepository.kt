/*
 * Sends a password-change request on a background thread and publishes the parsed reply through
 * the LiveData returned by getResetPwdResponse. The headers and JSON body come from InputForAPI,
 * and the reply's error and message fields become a ResetPasswordModel.
 */
package com.mivalia.godeliverstore.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.app.applibrary.volley.apicall.InputForAPI
import com.mivalia.godeliverstore.mvvm.models.ResetPasswordModel
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONObject

class LoginRepository {
    private val resetPwdResponse = MutableLiveData<ResetPasswordModel>()

    fun getResetPwdResponse() = resetPwdResponse

    fun resetPasswordRequest(input: InputForAPI) = thread {
        // postValue is needed because this runs off the main thread; any exception, such as a
        // refused connection or a missing field, is posted as an error model holding the exception
        // text.
        resetPwdResponse.postValue(try {
            // api.server, when set, replaces the scheme and host.
            val connection = URL(input.url.replace(Regex("^\\w+://[^/]+"), System.getProperty("api.server", "$0"))).openConnection()
            connection.doOutput = true
            input.headers.forEach(connection::setRequestProperty)
            connection.outputStream.write("${input.jsonObject}".toByteArray())
            val reply = JSONObject(connection.inputStream.reader().readText())
            ResetPasswordModel(reply.getBoolean("error"), reply.getString("message"))
        } catch (e: Exception) {
            ResetPasswordModel(true, "$e")
        })
    }
}
