// Stands in for the server's changePassword, on 127.0.0.1, with passwords in memory.
package com.mivalia.godeliverstore.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONObject

fun serveChangePassword(passwords: MutableMap<String, String>) {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") {
        val request = JSONObject(it.requestBody.reader().readText())
        val changed = passwords.replace(request.getString("email"), request.getString("oldpassword"), request.getString("password"))
        val reply = JSONObject().put("error", !changed).put("message", if (changed) "Password changed." else "Wrong old password.")
        it.sendResponseHeaders(200, 0)
        it.responseBody.write("$reply".toByteArray())
        it.close()
    }
    server.start()
    System.setProperty("api.server", "http://127.0.0.1:${server.address.port}")
}
