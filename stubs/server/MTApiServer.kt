// Stand-in for the app's API server, which can't be had here: a small server on the JDK's HTTP
// server, built with the tests and not into the app. It serves the agreement config list from
// api-data.json beside it, and answers the update check by comparing the request's version name
// with the latest version in that file: newer gives the update, otherwise no data.
package apiserver

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI

object MTApiServer {
    private var server: HttpServer? = null

    /** Listens on the host, port and path of [baseUrl], the app's api_base_url setting. */
    fun start(baseUrl: String) {
        val uri = URI(baseUrl)
        val data = JsonParser.parseString(File("stubs/server/api-data.json").readText(Charsets.UTF_8)).asJsonObject
        server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext(uri.path + "protocol/config") { answer(it, data["agreements"]) }
            createContext(uri.path + "app/update") { exchange ->
                val request = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                val latest = data.getAsJsonObject("latest")
                val newer = isNewer(latest["versionName"].asString, request["versionName"].asString)
                answer(exchange, if (newer) latest else JsonNull.INSTANCE)
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange, data: JsonElement) {
        val result = JsonObject()
        result.addProperty("code", 200)
        result.addProperty("message", "ok")
        result.add("data", data)
        val body = result.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** True when the dotted version [latest] is higher than [current]. */
    private fun isNewer(latest: String, current: String): Boolean {
        val a = latest.split('.').map { it.toIntOrNull() ?: 0 }
        val b = current.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }
}
