// Stand-in for the app's socket server (the `melbelia.socket` host): a small Socket.IO v5 server
// (Engine.IO v4 over WebSocket, the only transport the app's SocketImp opens) on 127.0.0.1, port
// from `-DstubSocket.port` (else a free one). It accepts the app's connection to the main
// namespace, keeps it alive with Engine.IO pings, records what the app sends (its handshake
// headers and any events), and lets a test send the server's session events to the app, among
// them the session-limit event (`check_in`, see sendSessionLimit).
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class StubSocketServer(
    private val port: Int = Integer.getInteger(PORT_PROPERTY, 0),
) {

    companion object {
        /** Port to listen on; 0 or absent picks a free one. */
        const val PORT_PROPERTY = "stubSocket.port"
        const val PING_INTERVAL_MS = 25_000L
        const val PING_TIMEOUT_MS = 20_000L

        /** Sent when the account has more open sessions than it may; the app shows its session-limit screen. */
        const val SESSION_LIMIT_EVENT = "check_in"
        /** Sent when a session slot is free again; the app leaves the session-limit state. */
        const val SESSION_AVAILABLE_EVENT = "session_available"
        const val SESSION_STARTED_EVENT = "session_started"

        private const val WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
    }

    /** One app connection: its Engine.IO session id, the headers of its handshake and its namespace state. */
    inner class Client internal constructor(
        private val socket: Socket,
        val headers: Map<String, String>,
    ) {
        val sid: String = UUID.randomUUID().toString()
        @Volatile var connected: Boolean = false
            internal set
        private val output: OutputStream = socket.getOutputStream()

        val authorization: String? get() = headers["authorization"]

        internal fun sendText(text: String) {
            val payload = text.toByteArray(Charsets.UTF_8)
            synchronized(output) {
                writeFrame(output, 0x1, payload)
            }
        }

        internal fun close() {
            try {
                synchronized(output) { writeFrame(output, 0x8, ByteArray(0)) }
            } catch (_: Exception) {
            }
            try {
                socket.close()
            } catch (_: Exception) {
            }
        }
    }

    private val gson = Gson()
    private val clients = CopyOnWriteArrayList<Client>()
    private val received = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    private var serverSocket: ServerSocket? = null
    private var pinger: ScheduledExecutorService? = null

    /** URL for the app's `melbelia.socket` property, e.g. http://127.0.0.1:40124 . */
    val url: String
        get() = "http://127.0.0.1:${serverSocket?.localPort ?: error("StubSocketServer is not started")}"

    /** Clients connected to the main namespace. */
    val connectedClients: List<Client>
        get() = clients.filter { it.connected }

    /** Events the app emitted, in order: name and arguments. */
    val receivedEvents: List<Pair<String, List<Any?>>>
        get() = received.toList()

    fun start(): StubSocketServer {
        val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        serverSocket = server
        Thread({ acceptLoop(server) }, "StubSocketServer-accept").apply { isDaemon = true }.start()
        pinger = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "StubSocketServer-ping").apply { isDaemon = true }
        }.also {
            // Pings go out every PING_INTERVAL_MS, but no reply is ever checked. An Engine.IO
            // server closes a session whose pong has not come back within pingInterval plus
            // pingTimeout. Here a client that never answers stays in clients until a write fails
            // or its socket ends.
            it.scheduleAtFixedRate({ clients.forEach { c -> trySend(c, "2") } },
                PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS)
        }
        return this
    }

    fun stop() {
        pinger?.shutdownNow()
        pinger = null
        clients.forEach { it.close() }
        clients.clear()
        serverSocket?.close()
        serverSocket = null
    }

    /** Sends an event with its arguments to every app connected to the main namespace. */
    fun emit(event: String, vararg args: Any?) {
        val packet = "42" + gson.toJson(listOf(event, *args))
        connectedClients.forEach { trySend(it, packet) }
    }

    fun sendSessionLimit(message: String = "session limit reached") = emit(SESSION_LIMIT_EVENT, message)

    fun sendSessionAvailable() = emit(SESSION_AVAILABLE_EVENT)

    fun sendSessionStarted() = emit(SESSION_STARTED_EVENT)

    /** Ends every app's namespace connection from the server side ("io server disconnect"). */
    fun disconnectAll() {
        connectedClients.forEach {
            it.connected = false
            trySend(it, "41")
        }
    }

    private fun trySend(client: Client, text: String) {
        try {
            client.sendText(text)
        } catch (_: Exception) {
            clients.remove(client)
            client.close()
        }
    }

    private fun acceptLoop(server: ServerSocket) {
        while (!server.isClosed) {
            val socket = try {
                server.accept()
            } catch (_: SocketException) {
                return
            }
            Thread({ serve(socket) }, "StubSocketServer-client").apply { isDaemon = true }.start()
        }
    }

    private fun serve(socket: Socket) {
        var client: Client? = null
        try {
            val input = socket.getInputStream()
            val requestLine = readLine(input)
            val headers = HashMap<String, String>()
            while (true) {
                val line = readLine(input)
                if (line.isEmpty()) break
                val colon = line.indexOf(':')
                if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
            }
            val target = requestLine.split(' ').getOrNull(1) ?: ""
            val query = target.substringAfter('?', "").split('&')
                .associate { it.substringBefore('=') to it.substringAfter('=', "") }
            val key = headers["sec-websocket-key"]
            // Unlike an Engine.IO server, which also accepts the HTTP long-polling transport and
            // by default opens sessions over it, this check answers every request that is not a
            // direct WebSocket upgrade with EIO=4 with a 400 and closes the connection.
            if (!target.startsWith("/socket.io/") || query["EIO"] != "4" ||
                query["transport"] != "websocket" || key == null ||
                !headers["upgrade"].equals("websocket", ignoreCase = true)
            ) {
                val body = "{\"code\":3,\"message\":\"Bad request\"}"
                socket.getOutputStream().write(
                    ("HTTP/1.1 400 Bad Request\r\nContent-Type: application/json\r\n" +
                        "Content-Length: ${body.length}\r\nConnection: close\r\n\r\n$body").toByteArray()
                )
                socket.close()
                return
            }
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + WEBSOCKET_GUID).toByteArray())
            )
            socket.getOutputStream().write(
                ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                    "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray()
            )
            val c = Client(socket, headers)
            client = c
            clients.add(c)
            // maxPayload is only advertised in this handshake. readMessages accepts frames and
            // joined messages of any length, whereas an Engine.IO server closes the connection
            // when a message exceeds its limit.
            c.sendText(
                "0" + gson.toJson(
                    mapOf(
                        "sid" to c.sid,
                        "upgrades" to emptyList<String>(),
                        "pingInterval" to PING_INTERVAL_MS,
                        "pingTimeout" to PING_TIMEOUT_MS,
                        "maxPayload" to 1_000_000,
                    )
                )
            )
            readMessages(input, socket.getOutputStream(), c)
        } catch (_: Exception) {
        } finally {
            client?.let {
                it.connected = false
                clients.remove(it)
            }
            try {
                socket.close()
            } catch (_: Exception) {
            }
        }
    }

    private fun readMessages(input: InputStream, output: OutputStream, client: Client) {
        val message = ByteArrayOutputStream()
        var messageOpcode = 0
        while (true) {
            val b0 = input.read()
            val b1 = input.read()
            if (b0 < 0 || b1 < 0) return
            val fin = b0 and 0x80 != 0
            val opcode = b0 and 0x0f
            var length = (b1 and 0x7f).toLong()
            if (length == 126L) {
                length = readBytes(input, 2).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }
            } else if (length == 127L) {
                length = readBytes(input, 8).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }
            }
            val mask = if (b1 and 0x80 != 0) readBytes(input, 4) else null
            val payload = readBytes(input, length.toInt())
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (opcode) {
                0x8 -> {
                    synchronized(output) { writeFrame(output, 0x8, ByteArray(0)) }
                    return
                }
                0x9 -> synchronized(output) { writeFrame(output, 0xA, payload) }
                0xA -> Unit
                else -> {
                    if (opcode != 0) messageOpcode = opcode
                    message.write(payload)
                    if (fin) {
                        if (messageOpcode == 0x1) onEngineMessage(client, message.toString(Charsets.UTF_8.name()))
                        message.reset()
                    }
                }
            }
        }
    }

    // Engine.IO v4 packets: 1 close, 2 ping, 3 pong, 4 message (carrying a Socket.IO packet).
    private fun onEngineMessage(client: Client, text: String) {
        when (text.firstOrNull()) {
            '1' -> client.close()
            '2' -> trySend(client, "3" + text.substring(1))
            '4' -> onSocketIoPacket(client, text.substring(1))
        }
    }

    // Socket.IO v5 packets on the main namespace: 0 connect, 1 disconnect, 2 event.
    private fun onSocketIoPacket(client: Client, packet: String) {
        if (packet.isEmpty()) return
        var body = packet.substring(1)
        if (body.startsWith("/")) {
            val namespace = body.substringBefore(',')
            body = body.substringAfter(',', "")
            if (namespace != "/") {
                trySend(client, "44$namespace," + gson.toJson(mapOf("message" to "Invalid namespace")))
                return
            }
        }
        when (packet[0]) {
            '0' -> {
                client.connected = true
                trySend(client, "40" + gson.toJson(mapOf("sid" to UUID.randomUUID().toString())))
            }
            '1' -> client.connected = false
            '2' -> {
                val json = body.dropWhile { it.isDigit() }
                val array = JsonParser.parseString(json).asJsonArray
                val name = array.firstOrNull()?.asString ?: return
                received.add(name to array.drop(1).map { gson.fromJson(it, Any::class.java) })
            }
        }
    }

    private fun readLine(input: InputStream): String {
        val bytes = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) throw EOFException()
            if (b == '\n'.code) break
            if (b != '\r'.code) bytes.write(b)
        }
        return bytes.toString(Charsets.ISO_8859_1.name())
    }

    private fun readBytes(input: InputStream, count: Int): ByteArray {
        val bytes = ByteArray(count)
        var read = 0
        while (read < count) {
            val n = input.read(bytes, read, count - read)
            if (n < 0) throw EOFException()
            read += n
        }
        return bytes
    }

    private fun writeFrame(output: OutputStream, opcode: Int, payload: ByteArray) {
        output.write(0x80 or opcode)
        when {
            payload.size < 126 -> output.write(payload.size)
            payload.size < 65536 -> {
                output.write(126)
                output.write(payload.size shr 8)
                output.write(payload.size and 0xff)
            }
            else -> {
                output.write(127)
                for (shift in 56 downTo 0 step 8) output.write(((payload.size.toLong() shr shift) and 0xff).toInt())
            }
        }
        output.write(payload)
        output.flush()
    }
}
