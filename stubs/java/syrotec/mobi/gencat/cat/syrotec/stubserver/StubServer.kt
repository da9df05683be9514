// Stand-in for the open-data service: its dispatcher and the data files it points to, served from a folder.
package syrotec.mobi.gencat.cat.syrotec.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * GET /ca/dualityDispatcher.jsp?filename=NAME answers the address of the newest file (by name,
 * descending) whose name begins with NAME; a NAME ending in ".kml" matches only .kml files with
 * the rest of NAME as prefix, any other NAME only files that are not .kml. GET /files/FILE serves
 * the file. Anything else is 404.
 */
class StubServer(private val dataFolder: File) {
    private var server: HttpServer? = null
    private var baseUrl = ""

    fun start(): String {
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        httpServer.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        httpServer.start()
        server = httpServer
        baseUrl = "http://127.0.0.1:${httpServer.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val file: File? = when {
            exchange.requestMethod != "GET" -> null
            path == "/ca/dualityDispatcher.jsp" ->
                newestFile(queryParam(exchange.requestURI.rawQuery, "filename"))
            path.startsWith("/files/") -> path.removePrefix("/files/")
                .takeIf { it.isNotEmpty() && !it.contains('/') && !it.contains('\\') }
                ?.let { File(dataFolder, it) }?.takeIf { it.isFile }
            else -> null
        }
        when {
            file == null -> send(exchange, 404, "text/plain; charset=utf-8", "Not found\n".toByteArray())
            path.startsWith("/files/") -> send(exchange, 200, contentType(file.name), file.readBytes())
            else -> send(exchange, 200, "text/plain; charset=utf-8", "${baseUrl}files/${file.name}\n".toByteArray())
        }
    }

    private fun newestFile(name: String?): File? {
        if (name.isNullOrBlank()) return null
        val kml = name.endsWith(".kml")
        val prefix = name.removeSuffix(".kml")
        return dataFolder.listFiles().orEmpty()
            .filter { it.isFile && it.name.startsWith(prefix) && it.name.endsWith(".kml") == kml }
            .maxByOrNull { it.name }
    }

    private fun queryParam(rawQuery: String?, key: String): String? =
        rawQuery?.split('&')?.map { it.split('=', limit = 2) }
            ?.firstOrNull { it[0] == key && it.size == 2 }
            ?.let { URLDecoder.decode(it[1], "UTF-8") }

    private fun contentType(name: String): String = when {
        name.endsWith(".json") -> "application/json; charset=utf-8"
        name.endsWith(".kml") -> "application/vnd.google-earth.kml+xml; charset=utf-8"
        else -> "text/plain; charset=utf-8"
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
