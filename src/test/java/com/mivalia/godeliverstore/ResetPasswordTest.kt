/*
 * Runs the reset screen under Robolectric against an in-memory server, types into the form, and
 * checks three things: the toast, the stored password, and whether the activity is finishing. The
 * reply is posted from another thread, so each check clicks the button and then idles the main
 * looper until a toast appears.
 */
package com.mivalia.godeliverstore

import android.content.Intent
import android.net.ConnectivityManager
import android.widget.*
import com.mivalia.godeliverstore.server.serveChangePassword
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    // Building the map starts the server and sets api.server before the activity is created.
    private val passwords = mutableMapOf("a@b.c" to "secret1").also(::serveChangePassword)
    private val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, Intent().putExtra("email", "a@b.c")).setup().get()

    private fun check(shown: String, oldPassword: String, newPassword: String, stored: String = "secret1", closed: Boolean = false) {
        val form = Shadows.shadowOf(activity).contentView as LinearLayout
        (form.getChildAt(0) as TextView).text = oldPassword
        (form.getChildAt(1) as TextView).text = newPassword
        ShadowToast.reset()
        form.getChildAt(2).performClick()
        // At most 500 rounds of 9 ms, about 4.5 s; once a toast exists the rounds do nothing.
        repeat(500) { if (ShadowToast.getLatestToast() == null) ShadowLooper.idleMainLooper().also { Thread.sleep(9) } }
        // The three results are joined into one string so that a failure shows them all together,
        // and the actual string is also printed.
        Assert.assertEquals("$shown $stored $closed", "${ShadowToast.getTextOfLatestToast()} ${passwords["a@b.c"]} ${activity.isFinishing}".also(::println))
    }

    @Test
    fun changesThePassword() {
        check("Wrong old password.", "secret2", "secret3")
        // The padded old password is expected to match secret1; success stores secret3 and
        // finishes the activity.
        check("Password changed.", " secret1 ", "secret3", "secret3", true)
    }

    @Test
    fun showsEachRule() {
        check("Old password too short.", " abc12 ", "secret3")
        check("Passwords are the same.", "secret1", " secret1 ")
        // With no active network, the no-connection message is expected even though both fields
        // are empty.
        Shadows.shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        check("No internet connection.", "", "")
    }
}
