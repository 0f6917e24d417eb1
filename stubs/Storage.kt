// Stand-in for the app's back end, used in development and tests:
// the in-memory state (users, tokens, areas, items, chats, stored images) and every change made to it.
package stubs

import com.google.gson.Gson
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ApiError(val status: Int, val code: String, override val message: String) : RuntimeException(message)

fun badRequest(message: String = "잘못된 요청입니다.") = ApiError(400, "BAD_REQUEST", message)
fun forbidden(message: String = "권한이 없습니다.") = ApiError(403, "FORBIDDEN", message)
fun notFound(message: String) = ApiError(404, "NOT_FOUND", message)
fun unauthorized() = ApiError(401, "UNAUTHORIZED", "인증이 만료되었습니다.")

class Area(val id: Long, val address: String, val latitude: Double, val longitude: Double)
class Category(val categoryId: Long, val name: String, val parentId: Long?)
class Blob(val bytes: ByteArray, val contentType: String)
class AccessToken(val userId: Long, val expiresAt: Long)

class User(val id: Long, val email: String, val password: String, var nickname: String, var profileImage: String?, var locationId: Long)

class ItemForm(
    val title: String, val description: String, val price: Long, val categoryId: Long?, val condition: String, val images: List<String>,
)

class Item(val id: Long, val sellerId: Long, val locationId: Long, val createdAt: String, var form: ItemForm) {
    var status = "ON_SALE"
    var buyerId: Long? = null
    var views = 0L
    val favorites = LinkedHashMap<Long, Long>() // user id -> when favourited (store clock)
}

class Room(val id: Long, val itemId: Long, val sellerId: Long, val buyerId: Long, val createdAt: String, var activity: Long) {
    val messages = mutableListOf<Message>()
    fun has(userId: Long) = userId == sellerId || userId == buyerId
    fun other(userId: Long) = if (userId == sellerId) buyerId else sellerId
}

class Message(val id: Long, val chatId: Long, val senderId: Long, val content: String, val image: String?, val sentAt: String) {
    var read = false // read by the receiving side
}

const val IMAGE_BASE = "https://images.example/"
val STATUSES = listOf("ON_SALE", "RESERVED", "SOLD")

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

fun now(): String = LocalDateTime.now().format(TIME)

fun loadCategories(file: File): List<Category> =
    if (file.isFile) Gson().fromJson(file.readText(), Array<Category>::class.java).toList() else emptyList()

/** The storage key of an image URL in any form (canonical, presigned, bare key), or null when it is not one of ours. */
fun imageKey(url: String): String? {
    if (!url.contains("://")) return url.substringBefore('?').trimStart('/').ifEmpty { null }
    val parsed = url.toHttpUrlOrNull() ?: return null
    val path = parsed.pathSegments
    return when {
        parsed.host == "images.example" -> path.joinToString("/")
        path.size > 1 && path[0] == "storage" -> path.drop(1).joinToString("/")
        else -> null
    }
}

fun canonical(url: String?): String? =
    url?.takeIf { it.isNotBlank() }?.let { u -> imageKey(u)?.let { IMAGE_BASE + it } ?: u }

/** All state of one stub server. Not thread-safe by itself: callers hold the lock on this object. */
class Store(private val categories: List<Category>) {
    val areas = listOf(
        Area(1, "역삼동", 37.5006, 127.0366), Area(2, "삼성동", 37.5088, 127.0631), Area(3, "서초동", 37.4837, 127.0108),
        Area(4, "잠실동", 37.5133, 127.0833), Area(5, "합정동", 37.5496, 126.9139), Area(6, "성수동", 37.5446, 127.0559),
        Area(7, "신림동", 37.4842, 126.9297), Area(8, "상도동", 37.5029, 126.9479),
    )
    val users = LinkedHashMap<Long, User>()
    val items = LinkedHashMap<Long, Item>()
    val rooms = LinkedHashMap<Long, Room>()
    val blobs = LinkedHashMap<String, Blob>()
    private val accessTokens = HashMap<String, AccessToken>()
    private val refreshTokens = HashMap<String, Long>()
    private val accessTtlMillis = (System.getProperty("stub.accessTtlSeconds")?.toLongOrNull() ?: 1800L) * 1000
    private val signingKey = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")
    private var nextUser = 1L
    private var nextItem = 1L
    private var nextRoom = 1L
    private var nextMessage = 1L
    private var clock = 0L // orders favourites and room activity

    // Auth

    fun signup(email: String?, password: String?, nickname: String?) {
        if (email.isNullOrBlank() || password.isNullOrBlank() || nickname.isNullOrBlank()) {
            throw badRequest("이메일, 비밀번호, 닉네임을 모두 입력해 주세요.")
        }
        if (users.values.any { it.email == email }) throw ApiError(409, "DUPLICATE_EMAIL", "이미 사용 중인 이메일입니다.")
        val id = nextUser++
        users[id] = User(id, email, password, nickname, null, areas.first().id)
    }

    /** Access token and refresh token. */
    fun login(email: String?, password: String?): Pair<String, String> {
        val user = users.values.find { it.email == email && it.password == password }
            ?: throw ApiError(401, "LOGIN_FAILED", "이메일 또는 비밀번호가 일치하지 않습니다.")
        val refresh = UUID.randomUUID().toString()
        refreshTokens[refresh] = user.id
        return issueAccess(user.id) to refresh
    }

    fun reissue(refresh: String?): String =
        issueAccess(refreshTokens[refresh] ?: throw ApiError(401, "UNAUTHORIZED", "다시 로그인해 주세요."))

    fun logout(user: User) {
        refreshTokens.values.removeIf { it == user.id }
    }

    fun userOf(accessToken: String?): User? =
        accessTokens[accessToken]?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { users[it.userId] }

    fun expireAccessTokens() = accessTokens.clear()

    private fun issueAccess(userId: Long): String {
        val token = UUID.randomUUID().toString()
        accessTokens[token] = AccessToken(userId, System.currentTimeMillis() + accessTtlMillis)
        return token
    }

    // Users and areas

    fun area(id: Long): Area = areas.find { it.id == id } ?: throw notFound("지역을 찾을 수 없습니다.")

    fun areasNear(latitude: Double?, longitude: Double?): List<Area> {
        if (latitude == null || longitude == null) return areas
        val shrink = Math.cos(Math.toRadians(latitude))
        return areas.sortedBy { a ->
            val dx = (a.longitude - longitude) * shrink
            val dy = a.latitude - latitude
            dx * dx + dy * dy
        }
    }

    fun withdraw(user: User) {
        items.values.filter { it.sellerId == user.id }.forEach { deleteItem(it) }
        rooms.values.removeIf { it.has(user.id) }
        items.values.forEach { it.favorites.remove(user.id) }
        accessTokens.values.removeIf { it.userId == user.id }
        refreshTokens.values.removeIf { it == user.id }
        users.remove(user.id)
    }

    fun userDto(u: User) = linkedMapOf(
        "userId" to u.id, "nickname" to u.nickname, "email" to u.email, "profileImage" to u.profileImage,
        "location" to area(u.locationId).let { linkedMapOf("locationId" to it.id, "address" to it.address) },
    )

    fun person(userId: Long): Map<String, Any?> =
        users.getValue(userId).let { linkedMapOf("userId" to it.id, "nickname" to it.nickname, "profileImage" to it.profileImage) }

    // Items

    fun item(id: Long): Item = items[id] ?: throw ApiError(404, "ITEM_NOT_FOUND", "상품을 찾을 수 없습니다.")

    private fun ownItem(user: User, id: Long): Item =
        item(id).also { if (it.sellerId != user.id) throw forbidden("내 상품만 변경할 수 있습니다.") }

    fun createItem(user: User, form: ItemForm): Long {
        val item = Item(nextItem++, user.id, user.locationId, now(), form)
        items[item.id] = item
        return item.id
    }

    fun updateItem(user: User, id: Long, form: ItemForm) {
        ownItem(user, id).form = form
    }

    fun deleteItem(user: User, id: Long) = deleteItem(ownItem(user, id))

    private fun deleteItem(item: Item) {
        items.remove(item.id)
        rooms.values.removeIf { it.itemId == item.id }
    }

    fun newestFirst(filter: (Item) -> Boolean): List<Item> = items.values.filter(filter).sortedByDescending { it.id }

    fun search(keyword: String?, sort: String?, locationId: Long?, minPrice: Long?, maxPrice: Long?, categoryId: Long?): List<Item> {
        val found = newestFirst { item ->
            val f = item.form
            (keyword == null || f.title.contains(keyword, true) || f.description.contains(keyword, true)) &&
                (locationId == null || item.locationId == locationId) &&
                (minPrice == null || f.price >= minPrice) && (maxPrice == null || f.price <= maxPrice) &&
                (categoryId == null || f.categoryId == categoryId || categories.find { it.categoryId == f.categoryId }?.parentId == categoryId)
        }
        return when (sort ?: "LATEST") {
            "LATEST" -> found
            "PRICE_ASC" -> found.sortedBy { it.form.price }
            "PRICE_DESC" -> found.sortedByDescending { it.form.price }
            "POPULAR" -> found.sortedByDescending { it.favorites.size }
            else -> throw badRequest("알 수 없는 정렬입니다.")
        }
    }

    fun favoritesOf(user: User): List<Item> =
        items.values.filter { user.id in it.favorites }.sortedByDescending { it.favorites.getValue(user.id) }

    fun toggleFavorite(user: User, id: Long): Map<String, Any> {
        val item = item(id)
        if (item.favorites.remove(user.id) == null) item.favorites[user.id] = clock++
        return linkedMapOf("isFavorite" to (user.id in item.favorites), "favoriteCount" to item.favorites.size)
    }

    fun setStatus(user: User, id: Long, status: String?) {
        if (status !in STATUSES) throw badRequest("알 수 없는 상태입니다.")
        val item = ownItem(user, id)
        item.status = status!!
        if (status != "SOLD") item.buyerId = null
    }

    fun buyers(user: User, id: Long): List<Map<String, Any?>> =
        ownItem(user, id).let { item -> rooms.values.filter { it.itemId == item.id }.map { person(it.buyerId) } }

    fun chooseBuyer(user: User, id: Long, buyerId: Long?) {
        val item = ownItem(user, id)
        if (rooms.values.none { it.itemId == item.id && it.buyerId == buyerId }) throw badRequest("이 상품으로 대화한 사용자가 아닙니다.")
        item.buyerId = buyerId
        item.status = "SOLD"
    }

    fun itemDto(item: Item) = linkedMapOf(
        "itemId" to item.id, "title" to item.form.title, "price" to item.form.price, "thumbnail" to item.form.images.firstOrNull(),
        "address" to area(item.locationId).address, "createdAt" to item.createdAt, "favoriteCount" to item.favorites.size,
        "chatCount" to rooms.values.count { it.itemId == item.id }, "status" to item.status,
    )

    /** The detail of an item as seen by [viewer]; counts one view. */
    fun itemDetail(viewer: User, id: Long): Map<String, Any?> {
        val item = item(id)
        item.views++
        val f = item.form
        val seller = users.getValue(item.sellerId)
        return linkedMapOf(
            "itemId" to item.id, "title" to f.title, "description" to f.description, "price" to f.price, "categoryId" to f.categoryId,
            "categoryName" to categories.find { it.categoryId == f.categoryId }?.name, "condition" to f.condition, "status" to item.status,
            "createdAt" to item.createdAt, "favoriteCount" to item.favorites.size, "viewCount" to item.views,
            "isFavorite" to (viewer.id in item.favorites), "imageUrls" to f.images,
            "seller" to person(seller.id) + ("address" to area(seller.locationId).address),
        )
    }

    // Chat

    fun openRoom(user: User, itemId: Long): Long {
        val item = item(itemId)
        if (item.sellerId == user.id) throw badRequest("내 상품에는 채팅을 시작할 수 없습니다.")
        rooms.values.find { it.itemId == item.id && it.buyerId == user.id }?.let { return it.id }
        val room = Room(nextRoom++, item.id, item.sellerId, user.id, now(), clock++)
        rooms[room.id] = room
        return room.id
    }

    fun room(user: User, chatId: Long): Room {
        val room = rooms[chatId] ?: throw notFound("채팅방을 찾을 수 없습니다.")
        if (!room.has(user.id)) throw forbidden("참여하지 않은 채팅방입니다.")
        return room
    }

    fun roomsOf(user: User): List<Map<String, Any?>> = rooms.values.filter { it.has(user.id) }.sortedByDescending { it.activity }.map { r ->
        val item = items.getValue(r.itemId)
        val last = r.messages.lastOrNull()
        linkedMapOf(
            "chatId" to r.id,
            "product" to linkedMapOf("productId" to item.id, "title" to item.form.title, "thumbnail" to item.form.images.firstOrNull()),
            "seller" to person(r.sellerId) - "profileImage", "buyer" to person(r.buyerId) - "profileImage",
            "lastMessage" to last?.let { linkedMapOf("content" to it.content, "sentAt" to it.sentAt) }, "createdAt" to r.createdAt,
            "unreadCount" to r.messages.count { it.senderId != user.id && !it.read },
        )
    }

    fun send(user: User, chatId: Long, content: String?, imageUrl: String?): Message {
        val room = room(user, chatId)
        val image = canonical(imageUrl)
        if (content.isNullOrBlank() && image == null) throw badRequest("메시지 내용을 입력해 주세요.")
        val message = Message(nextMessage++, room.id, user.id, content ?: "", image, now())
        room.messages += message
        room.activity = clock++
        return message
    }

    fun markRead(user: User, chatId: Long) = room(user, chatId).messages.filter { it.senderId != user.id }.forEach { it.read = true }

    fun messageDto(m: Message) = linkedMapOf(
        "messageId" to m.id, "chatId" to m.chatId, "sender" to person(m.senderId), "content" to m.content, "imageUrl" to m.image, "sentAt" to m.sentAt,
    )

    // Images

    fun sign(method: String, key: String): String =
        Mac.getInstance("HmacSHA256").apply { init(signingKey) }.doFinal("$method $key".toByteArray()).joinToString("") { "%02x".format(it) }

    /** Keys of the other stored images whose bytes equal those under [key]. */
    fun sameImages(key: String): List<String> {
        val blob = blobs[key] ?: throw notFound("이미지를 찾을 수 없습니다.")
        return blobs.filter { it.key != key && it.value.bytes.contentEquals(blob.bytes) }.keys.toList()
    }
}
