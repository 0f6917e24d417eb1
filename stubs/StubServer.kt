// Stand-in for the app's back end, used in development and tests:
// the HTTP side (MockWebServer) answering the REST contract from the in-memory state, and the start command.
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Serves the REST contract from an in-memory Store over MockWebServer, and hands requests to
 * /ws-stomp to the Stomp listener as a WebSocket upgrade. Each HTTP request goes from answer to
 * route while holding the lock on store, the same lock the test helpers take, so those helpers and
 * request handling never interleave. Signup, login and reissue are answered before the Bearer
 * token is checked; every other path needs a known token and is matched by Route, where '#' stands
 * for a numeric id. Images are written and read through /storage URLs signed by the store and kept
 * as blobs. Every answer is a JSON envelope with a code and a message: parse and number errors
 * become bad requests, and other unexpected exceptions become 500.
 */
val gson: Gson = GsonBuilder().serializeNulls().create()

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.long(name: String): Long? = get(name)?.takeUnless { it.isJsonNull }?.asLong

class StubServer {
    private val store = Store(loadCategories(File("src/main/assets/categories.json")))
    private val stomp = Stomp(store)
    private val server = MockWebServer()

    /** The port it listens on, once started. */
    val port: Int get() = server.port

    fun start(port: Int = 8080) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("localhost"), port)
    }

    fun shutdown() = server.shutdown()

    /** Every current access token stops working; refresh tokens stay. */
    fun expireAccessTokens() = synchronized(store) { store.expireAccessTokens() }

    /** Sends [content] as user [userId] into room [chatId], delivered like a real send; answers the message id. */
    fun sendAs(userId: Long, chatId: Long, content: String): Long = synchronized(store) {
        val user = store.users[userId] ?: throw IllegalArgumentException("no user $userId")
        store.send(user, chatId, content, null).also { stomp.deliver(it) }.id
    }

    /** Whether the app signed in as [userId] listens on [destination] (tests wait for it before sending). */
    fun isSubscribed(userId: Long, destination: String): Boolean = synchronized(store) { stomp.isSubscribed(userId, destination) }

    fun userIdOf(email: String): Long? = synchronized(store) { store.users.values.find { it.email == email }?.id }

    fun buyerOf(itemId: Long): Long? = synchronized(store) { store.items[itemId]?.buyerId }

    private fun answer(request: RecordedRequest): MockResponse {
        server.takeRequest(0, TimeUnit.MILLISECONDS) // MockWebServer records every request: drop them, or a long run keeps them all
        val url = request.requestUrl ?: return fail(badRequest())
        if (url.encodedPath == "/ws-stomp") return MockResponse().withWebSocketUpgrade(stomp.listener())
        return try {
            synchronized(store) { route(request, request.method ?: "", url) }
        } catch (e: ApiError) {
            fail(e)
        } catch (e: Exception) {
            if (e is JsonParseException || e is IllegalStateException || e is UnsupportedOperationException || e is NumberFormatException) {
                fail(badRequest())
            } else {
                e.printStackTrace()
                fail(ApiError(500, "INTERNAL_ERROR", "서버 오류가 발생했습니다: $e"))
            }
        }
    }

    private fun route(request: RecordedRequest, method: String, url: HttpUrl): MockResponse {
        val path = url.pathSegments
        if (path.first() == "storage") return storage(request, method, path.drop(1).joinToString("/"), url.queryParameter("signature"))
        val r = Route(method, path)
        fun query(name: String) = url.queryParameter(name)?.takeIf { it.isNotBlank() }
        fun queryLong(name: String) = query(name)?.let { it.toLongOrNull() ?: throw badRequest() }
        fun queryDouble(name: String) = query(name)?.let { it.toDoubleOrNull() ?: throw badRequest() }
        fun body() = request.body.readUtf8().ifBlank { "{}" }.let { JsonParser.parseString(it).asJsonObject }
        fun page(items: List<Item>, dto: (Item) -> Map<String, Any?> = store::itemDto): Map<String, Any> {
            val page = queryLong("page") ?: 0
            val size = queryLong("size") ?: 10
            if (page < 0 || size < 1) throw badRequest()
            val from = minOf(page * size, items.size.toLong()).toInt()
            return linkedMapOf("items" to items.drop(from).take(size.toInt()).map(dto), "hasNext" to (items.size > from + size))
        }

        when {
            r.on("POST", "api/auth/signup") -> {
                body().let { store.signup(it.str("email"), it.str("password"), it.str("nickname")) }
                return ok(message = "회원가입이 완료되었습니다.")
            }
            r.on("POST", "api/auth/login") -> {
                val (access, refresh) = body().let { store.login(it.str("email"), it.str("password")) }
                return ok(mapOf("accessToken" to access)).addHeader("Set-Cookie", "refreshToken=$refresh; Path=/; HttpOnly")
            }
            r.on("POST", "api/auth/reissue") -> {
                val cookie = request.headers.values("Cookie").flatMap { it.split(';') }.map { it.trim() }
                    .find { it.startsWith("refreshToken=") }?.substringAfter('=')
                return ok(mapOf("accessToken" to store.reissue(cookie)))
            }
        }

        val me = store.userOf(request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()) ?: throw unauthorized()
        val data: Any? = when {
            r.on("POST", "api/auth/logout") -> store.logout(me)

            r.on("GET", "api/users/me") -> store.userDto(me)
            r.on("PATCH", "api/users/me/nickname") -> {
                me.nickname = body().str("nickname")?.takeIf { it.isNotBlank() } ?: throw badRequest("닉네임을 입력해 주세요.")
                null
            }
            r.on("PATCH", "api/users/me/profile-image") -> {
                me.profileImage = canonical(body().str("profileImage"))
                null
            }
            r.on("PATCH", "api/users/me/location") -> {
                me.locationId = store.area(body().long("locationId") ?: throw badRequest()).id
                null
            }
            r.on("DELETE", "api/users/me") -> store.withdraw(me)
            r.on("GET", "api/users/me/items") -> {
                val status = query("status")?.also { if (it !in STATUSES) throw badRequest("알 수 없는 상태입니다.") }
                store.newestFirst { it.sellerId == me.id && (status == null || it.status == status) }.map(store::itemDto)
            }
            r.on("GET", "api/users/me/favorites") -> store.favoritesOf(me).map(store::itemDto)

            r.on("GET", "api/locations") -> store.areasNear(queryDouble("latitude"), queryDouble("longitude"))
                .map { linkedMapOf("locationId" to it.id, "address" to it.address) }

            r.on("GET", "api/items") -> queryLong("locationId").let { area -> page(store.newestFirst { area == null || it.locationId == area }) }
            r.on("GET", "api/items/search") -> page(
                store.search(
                    query("keyword"), query("sort"), queryLong("locationId"), queryLong("minPrice"), queryLong("maxPrice"), queryLong("categoryId"),
                ),
            ) { store.itemDto(it) + ("thumbnail" to viewable(request, it.form.images.firstOrNull())) }
            r.on("POST", "api/items") -> mapOf("itemId" to store.createItem(me, itemForm(body())))
            r.on("GET", "api/items/#") -> store.itemDetail(me, r.id)
            r.on("PUT", "api/items/#") -> store.updateItem(me, r.id, itemForm(body()))
            r.on("DELETE", "api/items/#") -> store.deleteItem(me, r.id)
            r.on("POST", "api/items/#/favorite") -> store.toggleFavorite(me, r.id)
            r.on("POST", "api/items/#/chat") -> mapOf("chatId" to store.openRoom(me, r.id))
            r.on("PATCH", "api/items/#/status") -> store.setStatus(me, r.id, body().str("status"))
            r.on("GET", "api/items/#/buyers") -> store.buyers(me, r.id)
            r.on("POST", "api/items/#/buyer") -> store.chooseBuyer(me, r.id, body().long("buyerId"))

            r.on("GET", "api/chats") -> store.roomsOf(me).map { room ->
                val thumbnail = (room["product"] as Map<*, *>)["thumbnail"] as String?
                room + ("viewableThumbnailUrl" to viewable(request, thumbnail))
            }
            r.on("GET", "api/chats/#/messages") -> store.room(me, r.id).messages.map { store.messageDto(it) + ("isRead" to it.read) }
            r.on("POST", "api/chats/#/messages") -> body().let { store.send(me, r.id, it.str("content"), it.str("imageUrl")) }
                .also { stomp.deliver(it) }.let(store::messageDto)
            r.on("PATCH", "api/chats/#/read") -> store.markRead(me, r.id)

            r.on("GET", "api/images/presigned-url") -> {
                val folder = query("folder") ?: throw badRequest()
                val fileName = query("fileName") ?: throw badRequest()
                mapOf("presignedUrl" to presigned(request, "PUT", "$folder/$fileName"))
            }
            r.on("GET", "api/images/presigned-url/view") -> {
                val key = query("key")?.let(::imageKey) ?: throw badRequest()
                if (key !in store.blobs) throw notFound("이미지를 찾을 수 없습니다.")
                mapOf("presignedUrl" to presigned(request, "GET", key))
            }
            r.on("POST", "api/images/analysis") -> {
                val key = body().str("imageUrl")?.let(::imageKey) ?: throw notFound("이미지를 찾을 수 없습니다.")
                mapOf("similarImages" to store.sameImages(key).map { presigned(request, "GET", it) })
            }
            else -> throw notFound("요청한 주소를 찾을 수 없습니다.")
        }
        return ok(data.takeUnless { it is Unit })
    }

    private fun itemForm(body: JsonObject): ItemForm {
        val title = body.str("title")?.takeIf { it.isNotBlank() } ?: throw badRequest("제목을 입력해 주세요.")
        val condition = body.str("condition") ?: "USED"
        if (condition !in listOf("NEW", "USED")) throw badRequest("알 수 없는 상품 상태입니다.")
        val images = body.getAsJsonArray("imageUrls")?.mapNotNull { canonical(it.asString) } ?: emptyList()
        return ItemForm(title, body.str("description") ?: "", body.long("price") ?: 0, body.long("categoryId"), condition, images)
    }

    private fun storage(request: RecordedRequest, method: String, key: String, signature: String?): MockResponse {
        if (signature != store.sign(method, key)) throw forbidden("서명이 올바르지 않습니다.")
        return when (method) {
            "PUT" -> {
                store.blobs[key] = Blob(request.body.readByteArray(), request.getHeader("Content-Type") ?: "application/octet-stream")
                MockResponse()
            }
            "GET" -> {
                val blob = store.blobs[key] ?: throw notFound("이미지를 찾을 수 없습니다.")
                MockResponse().setHeader("Content-Type", blob.contentType).setBody(Buffer().write(blob.bytes))
            }
            else -> throw notFound("요청한 주소를 찾을 수 없습니다.")
        }
    }

    /** A signed storage URL for [key] on the host and port the request came to. */
    private fun presigned(request: RecordedRequest, method: String, key: String): String =
        "http://${request.getHeader("Host") ?: "localhost:$port"}/".toHttpUrl().newBuilder()
            .addPathSegment("storage").addPathSegments(key).addQueryParameter("signature", store.sign(method, key)).build().toString()

    /** A stored image as a signed GET URL, for answers the app shows as they are (search results, room thumbnails). */
    private fun viewable(request: RecordedRequest, canonical: String?): String? = canonical?.let(::imageKey)?.let { presigned(request, "GET", it) }

    private fun ok(data: Any? = null, message: String = "요청이 처리되었습니다.") = envelope(200, "SUCCESS", message, data)

    private fun fail(e: ApiError) = envelope(e.status, e.code, e.message, null)

    private fun envelope(status: Int, code: String, message: String, data: Any?): MockResponse {
        val body = linkedMapOf<String, Any?>("code" to code, "message" to message)
        if (data != null) body["data"] = data
        return MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
    }

    /** Matches a method and a path pattern, where `#` stands for a numeric id. */
    private class Route(val method: String, val path: List<String>) {
        var id = 0L

        fun on(method: String, pattern: String): Boolean {
            val parts = pattern.split('/')
            if (method != this.method || parts.size != path.size) return false
            var found = 0L
            for ((part, segment) in parts.zip(path)) {
                if (part == "#") found = segment.toLongOrNull() ?: return false else if (part != segment) return false
            }
            id = found
            return true
        }
    }
}

fun main(args: Array<String>) {
    val server = StubServer()
    server.start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stub server listening on http://localhost:${server.port}/")
    Thread.currentThread().join()
}
