// Stand-in for the app's back end, used in development and tests:
// the chat's STOMP 1.2 side, frames parsed and written by hand over MockWebServer's WebSocket.
package stubs

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class Frame(val command: String, val headers: Map<String, String>, val body: String = "")

private const val USER_QUEUE = "/user/queue/messages"
private const val ROOM_PREFIX = "/sub/chat/room/"

/** Connected STOMP clients. Every call holds the lock on [store], like the HTTP side. */
class Stomp(private val store: Store) {
    private class Session(val socket: WebSocket) {
        var userId: Long? = null
        val subscriptions = LinkedHashMap<String, String>() // subscription id -> destination
        val pending = StringBuilder() // text received after the last complete frame
    }

    private val sessions = LinkedHashMap<WebSocket, Session>()
    private var nextMessageId = 1L

    fun listener(): WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(store) { sessions[webSocket] = Session(webSocket) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(store) { sessions[webSocket]?.let { receive(it, text) } }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(store) { sessions.remove(webSocket) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(store) { sessions.remove(webSocket) }
        }
    }

    /** Whether a client signed in as [userId] has subscribed to [destination]. */
    fun isSubscribed(userId: Long, destination: String) = sessions.values.any { it.userId == userId && destination in it.subscriptions.values }

    /** Sends [m] to every subscriber of its room and to the receiving side's user queue. */
    fun deliver(m: Message) {
        val receiver = store.rooms[m.chatId]?.other(m.senderId) ?: return
        val body = gson.toJson(store.messageDto(m))
        for (s in sessions.values) {
            for ((id, destination) in s.subscriptions) {
                if (destination == "$ROOM_PREFIX${m.chatId}" || destination == USER_QUEUE && s.userId == receiver) {
                    val headers = linkedMapOf(
                        "destination" to destination, "subscription" to id, "message-id" to "${nextMessageId++}",
                        "content-type" to "application/json",
                    )
                    write(s, Frame("MESSAGE", headers, body))
                }
            }
        }
    }

    private fun receive(s: Session, text: String) {
        s.pending.append(text)
        while (sessions.containsKey(s.socket)) {
            val end = s.pending.indexOf("\u0000")
            if (end < 0) return
            val raw = s.pending.substring(0, end).trimStart('\r', '\n') // EOLs between frames: heart-beats, a newline after NUL
            s.pending.delete(0, end + 1)
            if (raw.isNotEmpty()) handle(s, parse(raw))
        }
    }

    private fun handle(s: Session, frame: Frame) {
        try {
            if (frame.command == "CONNECT" || frame.command == "STOMP") {
                val token = (frame.headers["Authorization"] ?: frame.headers["authorization"])?.removePrefix("Bearer ")?.trim()
                s.userId = (store.userOf(token) ?: throw unauthorized()).id
                // The reply always claims version 1.2 and ignores the client's accept-version
                // header, whereas STOMP 1.2 has the server pick a version both sides support or
                // answer with ERROR.
                write(s, Frame("CONNECTED", linkedMapOf("version" to "1.2", "heart-beat" to "0,0")))
                return
            }
            val user = s.userId?.let { store.users[it] } ?: throw unauthorized()
            when (frame.command) {
                "SUBSCRIBE" -> {
                    val id = frame.headers["id"] ?: throw badRequest("구독 id가 없습니다.")
                    val destination = frame.headers["destination"] ?: ""
                    if (destination.startsWith(ROOM_PREFIX)) {
                        store.room(user, destination.removePrefix(ROOM_PREFIX).toLongOrNull() ?: throw badRequest())
                    } else if (destination != USER_QUEUE) {
                        throw badRequest("알 수 없는 구독 주소입니다: $destination")
                    }
                    s.subscriptions[id] = destination
                }
                "UNSUBSCRIBE" -> s.subscriptions.remove(frame.headers["id"])
                "SEND" -> {
                    if (frame.headers["destination"] != "/pub/chat/message") throw badRequest("알 수 없는 전송 주소입니다.")
                    val body = JsonParser.parseString(frame.body).asJsonObject
                    deliver(store.send(user, body.long("chatId") ?: throw badRequest(), body.str("content"), body.str("imageUrl")))
                }
                "DISCONNECT" -> {}
                else -> throw badRequest("알 수 없는 명령입니다: ${frame.command}")
            }
            frame.headers["receipt"]?.let { write(s, Frame("RECEIPT", linkedMapOf("receipt-id" to it))) }
            if (frame.command == "DISCONNECT") close(s)
        } catch (e: ApiError) {
            fail(s, e.message)
        } catch (e: Exception) {
            if (e !is JsonParseException && e !is IllegalStateException && e !is UnsupportedOperationException && e !is NumberFormatException) throw e
            fail(s, "잘못된 메시지입니다.")
        }
    }

    private fun fail(s: Session, message: String) {
        write(s, Frame("ERROR", linkedMapOf("message" to message, "content-type" to "text/plain"), message))
        close(s)
    }

    private fun close(s: Session) {
        sessions.remove(s.socket)
        s.socket.close(1000, null)
    }

    private fun write(s: Session, frame: Frame) {
        val text = buildString {
            append(frame.command).append('\n')
            for ((name, value) in frame.headers) {
                if (frame.command == "CONNECTED") append("$name:$value\n") else append("${escape(name)}:${escape(value)}\n")
            }
            if (frame.body.isNotEmpty()) append("content-length:${frame.body.toByteArray().size}\n")
            append('\n').append(frame.body).append('\u0000')
        }
        s.socket.send(text)
    }

    private fun parse(raw: String): Frame {
        val blank = Regex("\r?\n\r?\n").find(raw)
        val lines = (if (blank == null) raw else raw.substring(0, blank.range.first)).split('\n').map { it.removeSuffix("\r") }
        val command = lines.first()
        val headers = LinkedHashMap<String, String>()
        for (line in lines.drop(1).filter { it.contains(':') }) { // the first of repeated headers counts
            val name = line.substringBefore(':')
            val value = line.substringAfter(':')
            if (command == "CONNECT") headers.putIfAbsent(name, value) else headers.putIfAbsent(unescape(name), unescape(value))
        }
        // The body runs to the frame's NUL and any content-length header is ignored, while STOMP
        // 1.2 reads exactly that many octets when the header is present, even across NUL bytes.
        return Frame(command, headers, if (blank == null) "" else raw.substring(blank.range.last + 1))
    }

    private fun escape(v: String) = v.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c")

    /**
     * An undefined escape such as \t just yields the character after the backslash, whereas STOMP
     * 1.2 treats undefined escapes as a fatal protocol error.
     */
    private fun unescape(v: String) = Regex("\\\\(.)").replace(v) {
        when (val c = it.groupValues[1]) {
            "r" -> "\r"
            "n" -> "\n"
            "c" -> ":"
            else -> c
        }
    }
}
