// Stand-in for the app's backend (the "v1" and "api-rest" hosts): a small local HTTP server that
// answers the endpoints declared by the app's Retrofit services (api/ApiService, api/AuthApiService,
// apiservice/UserLegacyApiService, apiservice/UserApiService, appversion/api/AppVersionApi,
// billing/api/BillingService) from stubs/backend-data.json and from what the app sends: channels, the
// TV guide (each channel's daily schedule laid over the days around today), films and series.
// Access codes and session tokens are issued at random and held in memory. The data's media URLs
// ("http://127.0.0.1/...") are answered pointing at a second local listener that stands in for the stream
// servers: it refuses a stream with 403 and X-Deny-Reason: wrong_country when the stream's entry allows
// only other countries ("countries") than the one this machine's requests come from ("requestCountry"), and
// serves any other stream of the data as HLS playlists declaring its audio and subtitle languages.
// Login codes are limited per email as a mail-sending server limits mails: at most 3 code mails to one
// email within 10 minutes; a further request in that window is answered 429 with Retry-After (seconds
// until the oldest of those 3 is 10 minutes old), counted by the email the app sends; logging in with a
// code starts that email's count again.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class StubBackend(
    private val dataFile: File = File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA_PATH)),
    private val port: Int = Integer.getInteger(PORT_PROPERTY, 0),
) {

    companion object {
        /** Path of the data file; relative paths are taken from the working directory (the project root). */
        const val DATA_PROPERTY = "stubBackend.data"
        const val DEFAULT_DATA_PATH = "stubs/backend-data.json"
        /** Port to listen on; 0 or absent picks a free one. */
        const val PORT_PROPERTY = "stubBackend.port"
        /** How the data file writes media URLs; answers carry [mediaUrl] in its place. */
        const val DATA_MEDIA_URL = "http://127.0.0.1/"
    }

    private class ApiException(val status: Int, val code: String, message: String) : Exception(message)

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val lock = Any()

    private lateinit var data: JsonObject
    private val users = LinkedHashMap<String, JsonObject>()
    /** Email (lower case) -> the access code last issued for it. */
    private val accessCodes = ConcurrentHashMap<String, String>()
    /** Session token -> user id. */
    private val sessions = ConcurrentHashMap<String, String>()
    /** User id -> end of the paid period (ms, UTC); set only by [makePaid]. */
    private val paidUntil = ConcurrentHashMap<String, Long>()

    private var server: HttpServer? = null
    private var media: ServerSocket? = null

    /** Base URL of the server, ending with "/", e.g. http://127.0.0.1:40123/ . */
    val url: String
        get() = "http://127.0.0.1:${server?.address?.port ?: error("StubBackend is not started")}/"

    /** Base URL the data's media URLs (streams, images; "http://127.0.0.1/..." in the file) are answered with. */
    val mediaUrl: String
        get() = "http://127.0.0.1:${media?.localPort ?: error("StubBackend is not started")}/"

    /** Base URL to give services built for the "api-rest" host (its paths start with "v1/"). */
    val restApiUrl: String get() = url + "api/"

    /** Base URL to give services built for the "v1" host (ApiService, UserLegacyApiService). */
    val v1Url: String get() = url + "v1/"

    fun start(): StubBackend {
        loadData()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        val m = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))
        media = m
        thread(isDaemon = true, name = "stub-media") {
            while (!m.isClosed) runCatching { m.accept().use { serveMedia(it) } }
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        media?.close()
        media = null
    }

    /** The access code last sent to [email], as the user would read it in the mail; null if none. */
    fun issuedCode(email: String): String? = accessCodes[email.lowercase(Locale.ROOT)]

    /** Test hook: gives the user an ongoing subscription for [days] days from now. */
    fun makePaid(userId: String, days: Int = 30) {
        synchronized(lock) { if (!users.containsKey(userId)) throw IllegalArgumentException("no user $userId") }
        paidUntil[userId] = System.currentTimeMillis() + days * 24L * 60 * 60 * 1000
    }

    /** Test hook: disables the user, as an administrator would; its sessions are refused from their next request. */
    fun disableUser(userId: String) {
        synchronized(lock) { (users[userId] ?: throw IllegalArgumentException("no user $userId")).addProperty("disabled", true) }
    }

    private fun loadData() {
        data = JsonParser.parseString(dataFile.readText()).asJsonObject
        synchronized(lock) {
            users.clear()
            data.getAsJsonArray("users").forEach { val u = it.asJsonObject; users[u.str("id")!!] = u }
        }
    }

    // region HTTP

    private fun handle(exchange: HttpExchange) {
        try {
            val method = exchange.requestMethod
            val path = exchange.requestURI.rawPath.trimEnd('/')
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = route(exchange, method, path, query, body)
            send(exchange, 200, answer)
        } catch (e: ApiException) {
            val error = JsonObject().apply {
                add("error", JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) })
                // Read by the app as UserDisabledResponse: a logged-in app then ends its session
                if (e.code == "user/user-or-his-parents-are-disabled") add("session", JsonObject().apply { addProperty("userWasDisabled", true) })
            }
            send(exchange, e.status, error)
        } catch (e: Exception) {
            System.err.println("stub backend: ${exchange.requestMethod} ${exchange.requestURI} failed")
            e.printStackTrace()
            val error = JsonObject().apply {
                add("error", JsonObject().apply { addProperty("code", "server/internal-error"); addProperty("message", e.toString()) })
            }
            send(exchange, 500, error)
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = gson.toJson(body).replace(DATA_MEDIA_URL, mediaUrl).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange, method: String, path: String, query: Map<String, String>, body: String): JsonElement {
        val seg = path.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        fun at(vararg p: String) = seg.size == p.size && p.indices.all { p[it] == "*" || p[it] == seg[it] }
        return when {
            // "api-rest" host: https://.../api/ + v1/...
            method == "GET" && at("api", "v1", "auth", "signup", "config", "*") -> envelope(signUpConfig(seg[5]))
            method == "GET" && at("api", "v1", "auth", "signup", "companies") -> envelope(signUpCompanies(ex))
            method == "POST" && at("api", "v1", "auth", "signup") -> envelope(signUp(ex, json(body)))
            method == "POST" && at("api", "v1", "auth", "access-code", "confirm") -> envelope(confirmAccessCode(json(body)))
            method == "POST" && at("api", "v1", "auth", "access-code") -> envelope(requestAccessCode(ex, query["email"]))
            method == "POST" && at("api", "v1", "users", "delete-account") -> envelope(deleteAccount(ex, json(body)))
            method == "GET" && at("api", "v1", "app-version", "android", "*") -> envelope(appVersion(seg[4]))
            method == "GET" && at("api", "v1", "billing", "accounts", "*", "status") -> envelope(billingStatus(ex, seg[4]))
            // "v1" host: https://.../v1/...
            method == "POST" && at("v1", "auth", "login") -> macLogin(json(body))
            method == "GET" && at("v1", "users", "me") -> userResponse(sessionUser(ex, disabledToo = true))
            method == "GET" && at("v1", "users", "*") -> { sessionUser(ex); userResponse(userById(seg[2])) }
            method == "GET" && at("v1", "config", "dynamic-rows") -> dynamicRows(sessionUser(ex))
            method == "GET" && at("v1", "config", "branding") -> branding(sessionUser(ex))
            method == "GET" && at("v1", "config", "menus") -> menus(sessionUser(ex))
            method == "GET" && at("v1", "events", "headers") -> { sessionUser(ex); eventHeaders() }
            method == "POST" && at("v1", "events") -> { sessionUser(ex); events(json(body)) }
            method == "POST" && at("v1", "media", "channels") -> { sessionUser(ex); channels(json(body)) }
            method == "GET" && at("v1", "media", "epg") -> epg(sessionUser(ex), null)
            method == "GET" && at("v1", "media", "epg", "*") -> epg(sessionUser(ex), seg[3])
            method == "POST" && at("v1", "media", "movies") -> { sessionUser(ex); vodList("movie", json(body)) }
            method == "POST" && at("v1", "media", "series") -> { sessionUser(ex); vodList("tvshow", json(body)) }
            method == "GET" && at("v1", "media", "vod", "*") -> { sessionUser(ex); vodItem(seg[3]) }
            method == "GET" && at("v1", "media", "series", "search") -> { sessionUser(ex); serieByName(query["name"].orEmpty()) }
            method == "GET" && at("v1", "media", "series", "*") -> { sessionUser(ex); serieById(seg[3]) }
            method == "GET" && at("v1", "media", "seasons", "*", "episodes") -> { sessionUser(ex); seasonEpisodes(seg[3]) }
            method == "GET" && at("v1", "media", "search") -> { sessionUser(ex); search(query) }
            method == "POST" && at("v1", "core", "drm-license") -> { sessionUser(ex); drmLicense(json(body)) }
            else -> throw ApiException(404, "server/route-not-found", "$method $path is not served")
        }
    }

    private fun envelope(data: JsonElement): JsonObject =
        JsonObject().apply { addProperty("success", true); add("data", data) }

    private fun json(body: String): JsonObject =
        try {
            JsonParser.parseString(body).asJsonObject
        } catch (e: Exception) {
            throw ApiException(400, "server/invalid-body", "the request body is not a JSON object")
        }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

    // endregion

    // region media

    // A plain socket rather than HttpServer, which sends header names as "X-deny-reason"; the app reads
    // "X-Deny-Reason" from HttpURLConnection's case-sensitive map. A stream of the data that is not refused is
    // served as HLS playlists (hls); anything else (media segments too) is 404.
    private fun serveMedia(socket: Socket) {
        socket.soTimeout = 5000
        val reader = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val request = reader.readLine()?.split(' ') ?: return
        while (!reader.readLine().isNullOrEmpty()) Unit
        val path = request.getOrNull(1).orEmpty().substringBefore('?')
        val refused = request[0] == "GET" && path.endsWith(".m3u8") &&
            refused(data, DATA_MEDIA_URL + path.removePrefix("/"), data.str("requestCountry")) == true
        val playlist = if (!refused && request[0] == "GET" && path.endsWith(".m3u8")) hls(path, request[1].substringAfter("?part=", "")) else null
        val head = if (refused) "HTTP/1.1 403 Forbidden\r\nX-Deny-Reason: wrong_country\r\n"
            else if (playlist != null) "HTTP/1.1 200 OK\r\nContent-Type: application/vnd.apple.mpegurl\r\n" else "HTTP/1.1 404 Not Found\r\n"
        val body = playlist.orEmpty().toByteArray(Charsets.UTF_8)
        socket.getOutputStream().write((head + "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray(Charsets.ISO_8859_1) + body)
    }

    /**
     * The HLS playlist at [path] if the data holds that stream: its multivariant playlist (empty [part]), declaring
     * the "audioLanguages" and "subtitleLanguages" of the object holding the stream's URL, or the media playlist [part]
     * it names ("video", "audio-es", "subtitles-en"), one 10 s segment (not served) long.
     */
    private fun hls(path: String, part: String): String? {
        val entry = streamEntry(data, DATA_MEDIA_URL + path.removePrefix("/")) ?: return null
        if (part.isNotEmpty()) return "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:10.0,\n$part-0.ts\n#EXT-X-ENDLIST\n"
        val name = path.substringAfterLast('/')
        fun media(type: String, group: String, key: String) = entry.getAsJsonArray(key)?.joinToString("") {
            val lang = it.asString
            "#EXT-X-MEDIA:TYPE=$type,GROUP-ID=\"$group\",LANGUAGE=\"$lang\",NAME=\"${Locale(lang).getDisplayLanguage(Locale(lang))}\"," +
                "AUTOSELECT=YES,URI=\"$name?part=$group-$lang\"\n"
        }.orEmpty()
        val audio = media("AUDIO", "audio", "audioLanguages")
        val subtitles = media("SUBTITLES", "subtitles", "subtitleLanguages")
        return "#EXTM3U\n$audio$subtitles#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\"" +
            (if (audio.isEmpty()) "" else ",AUDIO=\"audio\"") + (if (subtitles.isEmpty()) "" else ",SUBTITLES=\"subtitles\"") + "\n$name?part=video\n"
    }

    /** The object in [e] holding [url] as one of its values, or null. */
    private fun streamEntry(e: JsonElement, url: String): JsonObject? = when {
        e.isJsonObject -> e.asJsonObject.takeIf { o -> o.entrySet().any { it.value.isJsonPrimitive && it.value.asString == url } }
            ?: e.asJsonObject.entrySet().firstNotNullOfOrNull { streamEntry(it.value, url) }
        e.isJsonArray -> e.asJsonArray.firstNotNullOfOrNull { streamEntry(it, url) }
        else -> null
    }

    /** Null if [url] is not in [e]; else whether an object holding it has a "countries" list without [country]. */
    private fun refused(e: JsonElement, url: String, country: String?): Boolean? = when {
        e.isJsonObject -> e.asJsonObject.entrySet().firstNotNullOfOrNull { refused(it.value, url, country) }
            ?.let { inner -> inner || e.asJsonObject.getAsJsonArray("countries")?.none { it.asString == country } == true }
        e.isJsonArray -> e.asJsonArray.firstNotNullOfOrNull { refused(it, url, country) }
        else -> if (e.isJsonPrimitive && e.asString == url) false else null
    }

    // endregion

    // region auth

    // The sign-up screen asks with the id of the company the user picked; an app id from "apps" is answered too
    private fun signUpConfig(id: String): JsonElement {
        companies().firstOrNull { it.str("id") == id }?.let { company ->
            return JsonObject().apply {
                addProperty("isSignupEnable", company.bool("signup") && !company.bool("disabled"))
                addProperty("termsOfUse", company.str("termsOfUse"))
            }
        }
        val app = data.getAsJsonObject("apps")?.getAsJsonObject(id)
            ?: throw ApiException(404, "app/app-does-not-exists", "no app or company $id")
        return app.deepCopy()
    }

    // Asked before anyone is logged in: the Authorization header carries the app's editor id, and the
    // editor's companies open to sign-up are listed
    private fun signUpCompanies(ex: HttpExchange): JsonElement {
        val editorId = ex.requestHeaders.getFirst("Authorization").orEmpty().trim().removePrefix("Bearer").trim()
        if (data.getAsJsonObject("editors")?.has(editorId) != true) {
            throw ApiException(404, "editor/editor-does-not-exists", "no editor $editorId")
        }
        val list = JsonArray()
        companies().filter { it.str("editorId") == editorId && it.bool("signup") && !it.bool("disabled") }.forEach {
            list.add(JsonObject().apply {
                addProperty("id", it.str("id")); addProperty("name", it.str("name")); addProperty("logoUrl", it.str("logoUrl"))
            })
        }
        return JsonObject().apply { add("companies", list) }
    }

    private fun signUp(ex: HttpExchange, req: JsonObject): JsonElement {
        val email = req.str("email")?.trim().orEmpty()
        val companyId = req.str("companyId").orEmpty()
        if (email.isEmpty() || !email.contains('@')) throw ApiException(400, "user/invalid-email", "invalid email")
        val company = companies().firstOrNull { it.str("id") == companyId && it.bool("signup") }
            ?: throw ApiException(404, "company/company-does-not-exists", "no company $companyId open to sign-up")
        synchronized(lock) {
            if (userByEmail(email) != null) throw ApiException(409, "user/email-already-taken-by-other-user", "$email is taken")
            val name = listOfNotNull(req.str("name"), req.str("lastname")).joinToString(" ").trim()
            val user = JsonObject().apply {
                addProperty("id", "user-" + UUID.randomUUID())
                add("macaddress", JsonNull.INSTANCE)
                addProperty("disabled", false)
                addProperty("companyId", company.str("id"))
                add("emails", JsonArray().apply { add(email) })
                add("roles", JsonArray().apply { add("subscriber") })
                addProperty("ip", ex.remoteAddress.address.hostAddress)
                add("profile", JsonObject().apply {
                    addProperty("name", name.ifEmpty { null })
                    add("country", JsonNull.INSTANCE)
                    addProperty("language", req.str("defaultLanguage"))
                })
            }
            users[user.str("id")!!] = user
        }
        // A new account gets its first access code, as the sign-up mail would carry it
        issueCode(email)
        return JsonNull.INSTANCE
    }

    private fun requestAccessCode(ex: HttpExchange, email: String?): JsonElement {
        val user = synchronized(lock) { email?.let { userByEmail(it) } }
            ?: throw ApiException(404, "user/user-does-not-exists", "no user with email $email")
        if (isDisabled(user)) throw ApiException(403, "user/user-or-his-parents-are-disabled", "user is disabled")
        limitCodeMails(ex, email!!)
        issueCode(email)
        return JsonNull.INSTANCE
    }

    // region Code-mail limit (see the top of the file)

    /** Test hook: the clock (ms) the code-mail limit counts with; a test moves it past a limit. */
    var clock: () -> Long = System::currentTimeMillis

    /** Email (lower case) -> when its code mails were sent ([clock]), the last 10 minutes' kept. */
    private val codeMails = ConcurrentHashMap<String, MutableList<Long>>()

    private fun limitCodeMails(ex: HttpExchange, email: String) {
        val now = clock()
        val window = 10 * 60 * 1000L
        val sent = codeMails.getOrPut(email.lowercase(Locale.ROOT)) { mutableListOf() }
        synchronized(sent) {
            sent.removeAll { it <= now - window }
            if (sent.size >= 3) {
                ex.responseHeaders.add("Retry-After", ((sent[0] + window - now + 999) / 1000).toString())
                throw ApiException(429, "auth/too-many-requests", "too many access codes requested for $email")
            }
            sent += now
        }
    }

    // endregion

    private fun issueCode(email: String) {
        accessCodes[email.lowercase(Locale.ROOT)] = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000))
    }

    private fun confirmAccessCode(req: JsonObject): JsonElement {
        val email = req.str("identification").orEmpty().lowercase(Locale.ROOT)
        val code = req.str("code").orEmpty()
        val issued = accessCodes[email]
        if (issued == null || issued != code) throw ApiException(400, "auth/invalid-access-code", "invalid access code")
        val user = synchronized(lock) { userByEmail(email) }
            ?: throw ApiException(400, "auth/invalid-access-code", "invalid access code")
        accessCodes.remove(email, issued)
        codeMails.remove(email)
        return JsonObject().apply { addProperty("sessionToken", newSession(user)) }
    }

    private fun macLogin(req: JsonObject): JsonElement {
        val mac = req.str("macaddress")
        val user = synchronized(lock) { users.values.firstOrNull { mac != null && it.str("macaddress").equals(mac, ignoreCase = true) } }
            ?: throw ApiException(404, "user/user-does-not-exists", "no device with mac $mac")
        if (isDisabled(user)) throw ApiException(403, "user/user-or-his-parents-are-disabled", "user is disabled")
        return JsonObject().apply { addProperty("token", newSession(user)); add("user", userResponse(user)) }
    }

    private fun newSession(user: JsonObject): String {
        val bytes = ByteArray(24).also { random.nextBytes(it) }
        val token = bytes.joinToString("") { String.format(Locale.ROOT, "%02x", it) }
        sessions[token] = user.str("id")!!
        return token
    }

    /** The user of the request's Authorization header ("Bearer <token>" or the bare token); 401 if none, 403 if disabled unless [disabledToo]. */
    private fun sessionUser(ex: HttpExchange, disabledToo: Boolean = false): JsonObject {
        val header = ex.requestHeaders.getFirst("Authorization").orEmpty().trim()
        val token = header.removePrefix("Bearer").trim()
        val userId = sessions[token] ?: throw ApiException(401, "auth/invalid-session", "missing or unknown session token")
        val user = synchronized(lock) { users[userId] }
            ?: throw ApiException(401, "auth/invalid-session", "the session's user no longer exists")
        if (!disabledToo && isDisabled(user)) throw ApiException(403, "user/user-or-his-parents-are-disabled", "user is disabled")
        return user
    }

    // endregion

    // region users

    private fun userById(id: String): JsonObject =
        synchronized(lock) { users[id] } ?: throw ApiException(404, "user/user-does-not-exists", "no user $id")

    private fun userByEmail(email: String): JsonObject? =
        users.values.firstOrNull { u -> u.getAsJsonArray("emails").any { it.asString.equals(email.trim(), ignoreCase = true) } }

    private fun company(user: JsonObject): JsonObject =
        companies().firstOrNull { it.str("id") == user.str("companyId") }
            ?: throw ApiException(500, "company/company-does-not-exists", "user ${user.str("id")} has no company")

    private fun isDisabled(user: JsonObject) = user.bool("disabled") || company(user).bool("disabled")

    /** The user in the shape of the app's UserResponse. */
    private fun userResponse(user: JsonObject): JsonObject {
        val company = company(user)
        return JsonObject().apply {
            addProperty("id", user.str("id"))
            addProperty("macaddress", user.str("macaddress"))
            addProperty("disabled", user.bool("disabled"))
            add("author", JsonObject().apply {
                addProperty("id", company.str("id"))
                addProperty("type", company.str("type"))
                addProperty("disabled", company.bool("disabled"))
                add("profile", JsonObject().apply {
                    addProperty("catchupRetentionDays", company.get("catchupRetentionDays")?.asInt ?: 0)
                    addProperty("name", company.str("name"))
                })
            })
            add("emails", JsonArray().apply {
                user.getAsJsonArray("emails").forEach { e -> add(JsonObject().apply { addProperty("address", e.asString) }) }
            })
            add("roles", user.getAsJsonArray("roles").deepCopy())
            addProperty("ip", user.str("ip"))
            add("profile", user.getAsJsonObject("profile").deepCopy())
        }
    }

    private fun deleteAccount(ex: HttpExchange, req: JsonObject): JsonElement {
        val caller = sessionUser(ex)
        val key = req.str("email").orEmpty()
        synchronized(lock) {
            // The app puts the account's email (or id) in "email"; only the caller's own account goes
            val target = userByEmail(key) ?: users[key]
            if (target == null || target.str("id") != caller.str("id")) {
                throw ApiException(404, "user/user-does-not-exists", "no account $key for this session")
            }
            val id = target.str("id")!!
            users.remove(id)
            sessions.values.removeIf { it == id }
            paidUntil.remove(id)
            target.getAsJsonArray("emails").forEach { accessCodes.remove(it.asString.lowercase(Locale.ROOT)) }
        }
        return JsonNull.INSTANCE
    }

    // endregion

    // region config, version, billing

    private fun companies(): List<JsonObject> = data.getAsJsonArray("companies").map { it.asJsonObject }

    private fun appVersion(variant: String): JsonElement {
        val version = data.getAsJsonObject("appVersions")?.getAsJsonObject(variant)
            ?: throw ApiException(404, "app-version/variant-does-not-exists", "no app version for $variant")
        return JsonObject().apply { add("version", version.deepCopy()) }
    }

    private fun billingStatus(ex: HttpExchange, userId: String): JsonElement {
        val caller = sessionUser(ex)
        if (caller.str("id") != userId) throw ApiException(403, "billing/forbidden", "not the caller's account")
        val until = paidUntil[userId]
        return JsonObject().apply {
            if (until == null) {
                addProperty("status", "none")
            } else {
                addProperty("status", "ongoing")
                addProperty("endDate", utc().format(until))
            }
        }
    }

    private fun branding(user: JsonObject): JsonElement = company(user).getAsJsonObject("branding").deepCopy()

    private fun menus(user: JsonObject): JsonElement {
        val hospitality = company(user).str("type") == "hotel"
        val items = JsonArray()
        data.getAsJsonArray("menus").map { it.asJsonObject }
            .sortedBy { it.get("position").asInt }
            .forEach { m ->
                // The hotel menu is switched on for hospitality companies only
                val copy = m.deepCopy()
                if (m.str("menuId") == "hospitality") copy.addProperty("state", hospitality)
                items.add(copy)
            }
        return JsonObject().apply { add("items", items) }
    }

    private fun dynamicRows(user: JsonObject): JsonElement {
        val channels = data.getAsJsonArray("channels").map { it.asJsonObject }.sortedBy { it.get("number").asInt }
        val items = JsonArray()
        data.getAsJsonArray("rows").map { it.asJsonObject }
            // A row naming "companies" is served to their users only
            .filter { r -> r.getAsJsonArray("companies")?.any { it.asString == user.str("companyId") } ?: true }
            .sortedBy { it.get("position").asInt }
            .forEach { row ->
                val copy = row.deepCopy()
                if (row.str("type") == "tvlive" && !row.has("sources")) {
                    // A channel row without its own "sources" lists the ids of its group's channels, in channel-number order
                    copy.add("sources", JsonArray().apply {
                        channels.filter { it.str("groupId") == row.str("groupId") }.forEach { add(it.str("id")) }
                    })
                }
                items.add(copy)
            }
        return JsonObject().apply { add("items", items) }
    }

    // endregion

    // region events

    private fun utc() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun time(e: JsonObject, key: String): Long? = e.str(key)?.let { runCatching { utc().parse(it).time }.getOrNull() }

    /**
     * The data file's events. One given by "startDay" (days from today, UTC) and "startTime" ("HH:mm",
     * UTC), or by "startMinutesFromNow", with "minutes" as its length, gets its startEventDate and
     * endEventDate from the current date, so there are always matches today and on the days around it.
     */
    private fun allEvents(): List<JsonObject> {
        val dayMs = 24L * 60 * 60 * 1000
        val now = System.currentTimeMillis()
        val today = now - now % dayMs
        val format = utc()
        return data.getAsJsonArray("events").map { it.asJsonObject }.map { e ->
            val start = when {
                e.has("startMinutesFromNow") -> now + e.get("startMinutesFromNow").asLong * 60_000
                e.has("startDay") -> {
                    val (h, m) = e.str("startTime")!!.split(':').map { it.toInt() }
                    today + e.get("startDay").asLong * dayMs + (h * 60L + m) * 60_000
                }
                else -> return@map e
            }
            e.deepCopy().apply {
                addProperty("startEventDate", format.format(start))
                addProperty("endEventDate", format.format(start + e.get("minutes").asLong * 60_000))
            }
        }
    }

    // The content's Widevine license as the data file holds it (base64), whatever the challenge
    private fun drmLicense(req: JsonObject): JsonElement {
        val contentId = req.str("content_id").orEmpty()
        val license = data.getAsJsonObject("drmLicenses")?.str(contentId)
            ?: throw ApiException(404, "drm/no-license", "no license for content $contentId")
        return JsonObject().apply { addProperty("status", "ok"); addProperty("license", license) }
    }

    private fun eventHeaders(): JsonElement = JsonArray().apply {
        allEvents().filter { it.bool("isFeatured") }.sortedBy { it.get("order")?.asInt ?: Int.MAX_VALUE }.forEach { add(it.deepCopy()) }
    }

    private fun events(req: JsonObject): JsonElement {
        val type = req.str("type")
        val from = req.str("startEventDate")?.let { runCatching { utc().parse(it).time }.getOrNull() }
        val to = req.str("endEventDate")?.let { runCatching { utc().parse(it).time }.getOrNull() }
        val tags = req.str("tags")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val words = req.get("query")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString.lowercase(Locale.ROOT) }.orEmpty()
        val sortBy = req.str("sortBy") ?: "startEventDate"
        val descending = req.bool("descending")

        var list = allEvents().filter { e ->
            (type == null || e.str("type") == type) &&
                (from == null || (time(e, "startEventDate") ?: Long.MIN_VALUE) >= from) &&
                (to == null || (time(e, "endEventDate") ?: Long.MAX_VALUE) <= to) &&
                (tags.isEmpty() || e.getAsJsonArray("tags")?.any { it.asString in tags } == true) &&
                (words.isEmpty() || words.all { w -> e.str("title").orEmpty().lowercase(Locale.ROOT).contains(w) })
        }.sortedBy { time(it, sortBy) ?: 0L }
        if (descending) list = list.reversed()

        val total = list.size
        val limit = req.get("limit")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val page = maxOf(req.get("page")?.takeIf { !it.isJsonNull }?.asInt ?: 1, 1)
        // A limit of 0 (or none) returns every match; pages count from 1
        val pageItems = if (limit <= 0) list else list.drop((page - 1) * limit).take(limit)
        return JsonObject().apply {
            addProperty("total", total)
            add("data", JsonArray().apply { pageItems.forEach { add(it.deepCopy()) } })
        }
    }

    // endregion

    // region media: channels, EPG, films and series

    private fun allChannels(): List<JsonObject> = data.getAsJsonArray("channels").map { it.asJsonObject }.sortedBy { it.get("number").asInt }

    /** A channel in the shape of the app's MediaChannelResponse. */
    private fun channelResponse(c: JsonObject): JsonObject {
        val live = JsonObject().apply { addProperty("url", c.str("streamUrl")); addProperty("guid", c.str("guid")) }
        return JsonObject().apply {
            addProperty("id", c.str("id"))
            addProperty("provider", c.str("provider"))
            addProperty("title", c.str("name"))
            addProperty("epgSync", c.str("epgSync"))
            addProperty("order", c.get("number").asInt)
            addProperty("status", c.str("status"))
            add("categories", JsonArray().apply {
                c.getAsJsonArray("categories")?.forEach { add(JsonObject().apply { addProperty("slug", it.asString) }) }
            })
            add("sources", JsonObject().apply { add("live", live) })
            add("assets_data", JsonObject().apply {
                add("artwork", JsonObject().apply {
                    add("poster_landscape", JsonObject().apply { addProperty("size1_url", c.str("logoUrl")) })
                })
                add("sources", JsonObject().apply { add("live", live.deepCopy()) })
            })
            addProperty("isCachup", c.bool("isCachup"))
            addProperty("isNpvr", c.bool("isNpvr"))
            addProperty("isRestart", c.bool("isRestart"))
        }
    }

    private fun channels(req: JsonObject): JsonElement {
        // Non-empty "query" entries keep the channels having one of them among their categories
        val wanted = req.getAsJsonArray("query")?.map { it.asString.lowercase(Locale.ROOT) }?.filter { it.isNotEmpty() }.orEmpty()
        val list = allChannels().filter { c ->
            wanted.isEmpty() || c.getAsJsonArray("categories")?.any { it.asString.lowercase(Locale.ROOT) in wanted } == true
        }
        return JsonObject().apply {
            addProperty("total", list.size)
            add("data", JsonArray().apply { list.forEach { add(channelResponse(it)) } })
        }
    }

    private fun epgTime() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * The guide keyed by each channel's epgSync (all channels, or the one whose id or epgSync is [channel]):
     * every channel's daily schedule from "epg" laid over the days from the company's catch-up retention
     * before today (UTC) to two days after it.
     */
    private fun epg(user: JsonObject, channel: String?): JsonElement {
        val channels = allChannels().filter { channel == null || it.str("id") == channel || it.str("epgSync") == channel }
        if (channel != null && channels.isEmpty()) throw ApiException(404, "channel/channel-does-not-exists", "no channel $channel")
        val dayMs = 24L * 60 * 60 * 1000
        val now = System.currentTimeMillis()
        val today = now - now % dayMs
        val retention = company(user).get("catchupRetentionDays")?.asInt ?: 0
        val schedules = data.getAsJsonObject("epg")
        val format = epgTime()
        return JsonObject().apply {
            channels.forEach { c ->
                val sync = c.str("epgSync") ?: return@forEach
                val programmes = schedules?.getAsJsonArray(sync)?.map { it.asJsonObject }.orEmpty()
                add(sync, JsonArray().apply {
                    for (day in -retention..2) {
                        programmes.forEach { p ->
                            val (h, m) = p.str("start")!!.split(':').map { it.toInt() }
                            val start = today + day * dayMs + (h * 60L + m) * 60 * 1000
                            val end = start + p.get("minutes").asInt * 60L * 1000
                            add(JsonObject().apply {
                                addProperty("title", p.str("title"))
                                addProperty("description", p.str("description"))
                                addProperty("startDate", format.format(start))
                                addProperty("endDate", format.format(end))
                                addProperty("recorded", c.bool("isCachup") && end <= now)
                                add("stream_url", JsonNull.INSTANCE)
                                addProperty("icon", p.str("icon"))
                                add("episode", p.get("episode") ?: JsonNull.INSTANCE)
                                add("season", p.get("season") ?: JsonNull.INSTANCE)
                                addProperty("channelId", sync)
                                addProperty("programYear", p.str("year"))
                                addProperty("programCountry", p.str("country"))
                                addProperty("programRating", p.str("rating"))
                                add("categories", p.getAsJsonArray("categories")?.deepCopy() ?: JsonArray())
                                add("credits", JsonObject().apply {
                                    add("directors", p.getAsJsonArray("directors")?.deepCopy() ?: JsonArray())
                                    add("actors", p.getAsJsonArray("actors")?.deepCopy() ?: JsonArray())
                                })
                            })
                        }
                    }
                })
            }
        }
    }

    private fun allVod(): List<JsonObject> = data.getAsJsonArray("vod").map { it.asJsonObject }

    private fun vodTitle(v: JsonObject): String = v.getAsJsonObject("meta")?.getAsJsonObject("title")?.str("es").orEmpty()

    private fun vodSlugs(v: JsonObject): List<String> =
        v.getAsJsonArray("categories")?.mapNotNull { it.asJsonObject.str("slug")?.lowercase(Locale.ROOT) }.orEmpty()

    private fun vodTags(v: JsonObject): List<String> = v.getAsJsonArray("tags")?.map { it.asString.lowercase(Locale.ROOT) }.orEmpty()

    /** A film or serie as an item of the app's VOD lists (MediaItemListResponse "data"). */
    private fun vodListItem(v: JsonObject): JsonObject = JsonObject().apply {
        addProperty("typeContent", "vod")
        addProperty("_id", v.str("_id"))
        addProperty("type", v.str("type"))
        addProperty("isVOD", v.bool("isVOD"))
        add("meta", v.getAsJsonObject("meta").deepCopy())
        add("assets_data", v.getAsJsonObject("assets_data").deepCopy())
        add("categories", v.getAsJsonArray("categories")?.deepCopy() ?: JsonArray())
    }

    private fun page(list: List<JsonObject>, page: Int, limit: Int): JsonObject {
        // A limit of 0 (or none) returns every match; pages count from 1
        val items = if (limit <= 0) list else list.drop((maxOf(page, 1) - 1) * limit).take(limit)
        return JsonObject().apply {
            addProperty("total", list.size)
            add("data", JsonArray().apply { items.forEach { add(vodListItem(it)) } })
        }
    }

    private fun vodList(type: String, req: JsonObject): JsonElement {
        // "query" holds category slugs or tags, or the search screen's text found in a title (an empty string stands for none), "tags" further tags
        val categories = req.getAsJsonArray("query")?.map { it.asString.lowercase(Locale.ROOT) }?.filter { it.isNotEmpty() }.orEmpty()
        val tags = req.getAsJsonArray("tags")?.map { it.asString.lowercase(Locale.ROOT) }?.filter { it.isNotEmpty() }.orEmpty()
        var list = allVod().filter { v ->
            v.str("type") == type &&
                (categories.isEmpty() || categories.any { it in vodSlugs(v) || it in vodTags(v) || vodTitle(v).lowercase(Locale.ROOT).contains(it) }) &&
                (tags.isEmpty() || tags.any { it in vodTags(v) })
        }
        if (req.str("sortBy") != null) list = list.sortedBy { it.str(req.str("sortBy")!!).orEmpty() }
        if (req.bool("descending")) list = list.reversed()
        return page(list, req.get("page")?.takeIf { !it.isJsonNull }?.asInt ?: 1, req.get("limit")?.takeIf { !it.isJsonNull }?.asInt ?: 0)
    }

    private fun vodByKey(key: String): JsonObject =
        allVod().firstOrNull { it.str("_id") == key } ?: allVod().firstOrNull { vodTitle(it).equals(key, ignoreCase = true) }
            ?: throw ApiException(404, "media/media-does-not-exists", "no film or serie $key")

    private fun vodItem(key: String): JsonElement = JsonObject().apply {
        addProperty("total", 1)
        add("data", JsonArray().apply { add(vodListItem(vodByKey(key))) })
    }

    private fun serie(key: String): JsonObject =
        vodByKey(key).takeIf { it.str("type") == "tvshow" } ?: throw ApiException(404, "media/serie-does-not-exists", "$key is not a serie")

    /** The serie in the shape of the app's VodSeasonList: the VOD fields and its seasons' ids. */
    private fun serieById(id: String): JsonElement = vodListItem(serie(id)).apply {
        remove("typeContent")
        add("seasons", JsonArray().apply {
            serie(id).getAsJsonArray("seasons")?.forEach { s -> add(JsonObject().apply { addProperty("id", s.asJsonObject.str("id")) }) }
        })
    }

    /** The serie in the shape of the app's VodSeriesItem: flat fields and its season numbers. */
    private fun serieByName(name: String): JsonElement {
        val v = serie(name)
        val meta = v.getAsJsonObject("meta")
        val assets = v.getAsJsonObject("assets_data")
        return JsonObject().apply {
            add("channelId", JsonNull.INSTANCE)
            addProperty("start", 0)
            addProperty("end", 0)
            addProperty("title", vodTitle(v))
            addProperty("description", meta?.getAsJsonObject("plot")?.str("es"))
            addProperty("programYear", meta?.str("year"))
            addProperty("icon", assets?.getAsJsonObject("artwork")?.getAsJsonObject("poster_landscape")?.str("size1_url"))
            add("categories", JsonArray().apply { vodSlugs(v).forEach { add(it) } })
            add("season", JsonNull.INSTANCE)
            add("episode", JsonNull.INSTANCE)
            addProperty("stream_url", assets?.getAsJsonObject("sources")?.getAsJsonObject("video")?.str("url"))
            addProperty("rating", meta?.str("rating"))
            addProperty("isVOD", v.bool("isVOD"))
            add("seasons", JsonArray().apply { (1..(v.getAsJsonArray("seasons")?.size() ?: 0)).forEach { add(it) } })
        }
    }

    private fun seasonEpisodes(seasonId: String): JsonElement {
        val season = allVod().flatMap { v -> v.getAsJsonArray("seasons")?.map { it.asJsonObject }.orEmpty() }
            .firstOrNull { it.str("id") == seasonId } ?: throw ApiException(404, "media/season-does-not-exists", "no season $seasonId")
        return season.getAsJsonArray("episodes")?.deepCopy() ?: JsonArray()
    }

    private fun search(query: Map<String, String>): JsonElement {
        val words = query["query"].orEmpty().lowercase(Locale.ROOT).split(' ').filter { it.isNotEmpty() }
        val list = allVod().filter { v -> words.all { vodTitle(v).lowercase(Locale.ROOT).contains(it) } }
        return page(list, query["page"]?.toIntOrNull() ?: 1, query["limit"]?.toIntOrNull() ?: 0)
    }

    // endregion

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
}
