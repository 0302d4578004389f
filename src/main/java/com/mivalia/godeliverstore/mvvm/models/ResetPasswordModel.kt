/*
 * Holds a password-change reply: an error flag and the message to show.
 */
package com.mivalia.godeliverstore.mvvm.models

data class ResetPasswordModel(val error: Boolean, val message: String)
