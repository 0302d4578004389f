/*
 * Builds a form in code with two hinted password fields and an OK button, and passes the typed
 * values to ResetPasswordViewModel. Results are shown as long toasts. The email comes from the
 * "email" intent extra, or is empty when that extra is absent. Non-empty error messages are
 * toasted, and a reply whose error flag is false also closes the activity.
 */
package com.mivalia.godeliverstore

import android.app.Activity
import android.os.Bundle
import android.widget.*
import com.mivalia.godeliverstore.mvvm.viewmodel.ResetPasswordViewModel

class ResetPasswordActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ResetPasswordViewModel(this)
        viewModel.init()
        viewModel.emailId = intent.getStringExtra("email") ?: ""
        val form = LinearLayout(this)
        form.orientation = LinearLayout.VERTICAL
        // Views are added in the order old field, new field, button, and the test finds them by
        // child index 0, 1 and 2.
        val (oldPassword, newPassword) = listOf(R.string.oldPassword_empty, R.string.newPassword_empty).map {
            EditText(this).apply { setHint(it); form.addView(this) }
        }
        form.addView(Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                viewModel.oldPassword.value = oldPassword.text.toString()
                viewModel.newPassword.value = newPassword.text.toString()
                viewModel.resetPasswordApiRequest()
            }
        })
        setContentView(form)
        viewModel.errorMessage.observeForever { if (it.isNotEmpty()) toast(it) }
        viewModel.resetPwdResponse().observeForever {
            toast(it.message)
            if (!it.error) finish()
        }
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
