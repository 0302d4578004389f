/*
 * Collects an old and a new password from observable fields, checks them locally, then sends a
 * change-password request through LoginRepository. The screen binds the two fields, sets emailId,
 * calls init once and then calls resetPasswordApiRequest. The first failed check writes its
 * message to errorMessage and stops the request. The server's answer arrives through the LiveData
 * from resetPwdResponse, which comes from the same repository.
 */
package com.mivalia.godeliverstore.mvvm.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.applibrary.utilities.default
import com.app.applibrary.utilities.getStringKt
import com.app.applibrary.utilities.isNetworkConnected
import com.app.applibrary.volley.getHeader
import com.app.applibrary.volley.apicall.InputForAPI
import com.mivalia.godeliverstore.R
import com.mivalia.godeliverstore.mvvm.models.ResetPasswordModel
import com.mivalia.godeliverstore.mvvm.repository.LoginRepository
import com.mivalia.godeliverstore.utilities.ApiUrl

import org.json.JSONObject

class ResetPasswordViewModel(var context: Context) : ViewModel() {

    /**
     * Created only in init, so resetPwdResponse, and resetPasswordApiRequest once its checks pass,
     * throw if init has not run first.
     */
    private lateinit var loginRepository: LoginRepository
    var errorMessage: MutableLiveData<String> = MutableLiveData<String>().default("")
    var oldPassword: MutableLiveData<String> = MutableLiveData<String>().default("")
    var newPassword: MutableLiveData<String> = MutableLiveData<String>().default("")
    var emailId: String="";

    fun init() {
        loginRepository = LoginRepository();
    }

    private fun isOldPwdValidation(): Boolean {
        // The trimmed text is written back, so the bound field loses surrounding spaces; for
        // example "  abc12 " becomes "abc12", length 5, below 6, giving the invalid message.
        oldPassword.value = oldPassword.value!!.trim();
        if (oldPassword.value.isNullOrBlank() || oldPassword.value!!.trim().isEmpty()) {
            errorMessage.value = getStringKt(context, R.string.oldPassword_empty);
            return false
        } else if (oldPassword.value!!.trim().length < 6) {
            errorMessage.value = getStringKt(context, R.string.oldPassword_invalid);
            return false
        } else {
            return true
        }
    }

    private fun isNewPasswordValidation(): Boolean {
        newPassword.value = newPassword.value!!.trim();
        if (newPassword.value.isNullOrBlank() || newPassword.value!!.trim().isEmpty()) {
            errorMessage.value = getStringKt(context, R.string.newPassword_empty);
            return false
        } else if (newPassword.value!!.trim().length < 6) {
            errorMessage.value = getStringKt(context, R.string.newPassword_invalid);
            return false
        }
        return true
    }

    private fun isSamePwdValidation(): Boolean {
        oldPassword.value = oldPassword.value!!.trim()
        newPassword.value = newPassword.value!!.trim()
        // An exact comparison of the trimmed strings, so passwords that differ only in letter case
        // pass.
        if (oldPassword.value.equals(newPassword.value)) {
            errorMessage.value = getStringKt(context, R.string.isPwdSame)
            return false
        }
        return true
    }

    fun resetPwdResponse() : MutableLiveData<ResetPasswordModel> {
        return loginRepository.getResetPwdResponse()
    }

    fun resetPasswordApiRequest() {
        if (isNetworkConnected(context)) {
            // && short-circuits, so the checks run in this order and only the first failure's
            // message is shown.
            if (isOldPwdValidation() && isNewPasswordValidation() && isSamePwdValidation()) {
                loginRepository.resetPasswordRequest(inputApiForResetPassword())
            }
        } else {
            // Without a connection no check runs, so the fields are left untrimmed.
            errorMessage.value = getStringKt(context, R.string.no_internet_connection)
        }
    }

    /**
     * Runs only after all checks pass, so the old and new values it reads are already trimmed.
     */
    private fun inputApiForResetPassword(): InputForAPI {
        val input = InputForAPI(context)
        input.setContext(context)
        input.setHeaders(getHeader(context))
        input.setUrl(ApiUrl.changePassword)
        val jsonObject = JSONObject()
        jsonObject.put("email", emailId)
        jsonObject.put("oldpassword", oldPassword.value)
        jsonObject.put("password", newPassword.value)
        input.setJsonObject(jsonObject)
        return input
    }

}
