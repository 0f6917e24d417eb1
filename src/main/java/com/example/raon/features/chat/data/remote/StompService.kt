/*
 * Runs a hand-built STOMP client over one OkHttp WebSocket. connect opens the socket, sends
 * CONNECT with the access token when it opens, and on CONNECTED replays every registered
 * subscription. Each subscriber gets a flow per destination that lasts as long as collection does.
 * Registrations live in a map guarded by this object's monitor, so they survive reconnects. Socket
 * callbacks check that they come from the current socket, so events from a replaced socket are
 * ignored.
 */
package com.example.raon.features.chat.data.remote

import com.example.raon.BuildConfig
import com.example.raon.features.auth.data.local.TokenManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

// STOMP 1.2 프레임을 OkHttp WebSocket으로 주고받는다. 앱 전체가 연결 하나를 함께 쓴다
@Singleton
class StompService @Inject constructor(
    private val tokenManager: TokenManager
) {
    private val client = OkHttpClient()
    /**
     * Gives each subscription a unique id such as sub-1 or sub-2, used for SUBSCRIBE, MESSAGE
     * routing and UNSUBSCRIBE.
     */
    private val nextId = AtomicInteger()
    /**
     * A plain map; every access is inside synchronized on this service, because OkHttp callbacks
     * arrive on their own threads.
     */
    private val subscriptions = mutableMapOf<String, Subscription>()
    private var webSocket: WebSocket? = null
    /**
     * The token the current socket was opened with, compared on connect to detect a new login.
     */
    private var connectedToken: String? = null

    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private class Subscription(val destination: String, val onMessage: (String) -> Unit)

    // 같은 토큰으로 이미 연결(중)이면 그대로 두고, 토큰이 바뀌었으면 새로 연결한다
    @Synchronized
    fun connect() {
        // Without a token, no connection is attempted.
        val token = tokenManager.getAccessToken() ?: return
        // A socket that is still opening counts here, so repeated calls do not open a second one.
        if (webSocket != null && token == connectedToken) return
        // Drops any socket opened with an older token before opening one for the new token.
        disconnect()
        connectedToken = token
        // Only the first http is replaced, so http becomes ws and https becomes wss; ws-stomp is
        // appended directly, so the base URL needs its trailing slash.
        val request = Request.Builder().url(BuildConfig.BASE_URL.replaceFirst("http", "ws") + "ws-stomp").build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // heart-beat 0,0 turns heartbeats off in both directions; the token travels as a
                // STOMP header inside the frame.
                webSocket.send(frame("CONNECT", "accept-version" to "1.2", "host" to request.url.host,
                    "heart-beat" to "0,0", "Authorization" to "Bearer $token"))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // One WebSocket message may carry several NUL-terminated frames. Each is split
                // off, blank pieces such as the one after the last NUL are dropped, and leading
                // line breaks are trimmed.
                text.split('\u0000').filter { it.isNotBlank() }.forEach { handleFrame(webSocket, it.trimStart('\r', '\n')) }
            }

            // Normal close and failure both go through closed, which resets state only for the
            // current socket.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)
        })
    }

    @Synchronized
    fun disconnect() {
        webSocket?.let {
            // Sent just before close; the receipt is not waited for.
            it.send(frame("DISCONNECT", "receipt" to "disconnect"))
            it.close(1000, null)
        }
        webSocket = null
        connectedToken = null
        // Subscriptions stay registered, so the next CONNECTED resends them.
        _isConnected.value = false
    }

    // 구독은 수집하는 동안 유지되고, 다시 연결되면 다시 보낸다
    fun subscribe(destination: String): Flow<String> = callbackFlow {
        val id = "sub-${nextId.incrementAndGet()}"
        synchronized(this@StompService) {
            // trySend never blocks the socket thread; a message is lost if the flow's buffer is
            // full.
            subscriptions[id] = Subscription(destination) { trySend(it) }
            // If not connected yet, the CONNECTED handler sends this subscription later instead.
            if (_isConnected.value) webSocket?.send(subscribeFrame(id, destination))
        }
        // Runs when collection ends: removing the entry stops replay and routing, and UNSUBSCRIBE
        // tells the server while a connection exists.
        awaitClose {
            synchronized(this@StompService) {
                subscriptions.remove(id)
                if (_isConnected.value) webSocket?.send(frame("UNSUBSCRIBE", "id" to id))
            }
        }
    }

    fun send(destination: String, body: String) {
        // Sends whenever a socket exists, even before CONNECTED arrives; with no socket, the frame
        // is dropped.
        webSocket?.send(frame("SEND", "destination" to destination, "content-type" to "application/json", body = body))
    }

    private fun handleFrame(socket: WebSocket, text: String) {
        // The first line is the command; for example, MESSAGE, then subscription:sub-1, a blank
        // line and a JSON body gives command MESSAGE, header subscription = sub-1 and that JSON as
        // the body.
        val command = text.substringBefore('\n').trim()
        // Header values keep everything after the first colon, so colons inside values survive;
        // lines without a colon are ignored.
        val headers = text.substringAfter('\n').substringBefore("\n\n").lines()
            .filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
        // Empty body when no blank line separates headers from body.
        val body = text.substringAfter("\n\n", "")
        // MESSAGE is routed by its subscription header to the matching callback, which runs
        // outside the lock, and unknown ids are dropped. ERROR closes the socket with a normal
        // code.
        when (command) {
            "CONNECTED" -> synchronized(this) {
                // A CONNECTED from a socket that has already been replaced is ignored.
                if (socket != webSocket) return
                _isConnected.value = true
                // Replays every subscription on each new connection, so the server sees the same
                // set as the map.
                subscriptions.forEach { (id, subscription) -> socket.send(subscribeFrame(id, subscription.destination)) }
            }
            "MESSAGE" -> synchronized(this) { subscriptions[headers["subscription"]] }?.onMessage?.invoke(body)
            "ERROR" -> socket.close(1000, null)
        }
    }

    @Synchronized
    private fun closed(socket: WebSocket) {
        // Ignores late callbacks from a socket that connect or disconnect has already replaced.
        if (socket != webSocket) return
        webSocket = null
        connectedToken = null
        _isConnected.value = false
    }

    private fun subscribeFrame(id: String, destination: String) = frame("SUBSCRIBE", "id" to id, "destination" to destination)

    /**
     * Builds a frame as the command line, one name:value line per header, a blank line, the body,
     * and a NUL terminator; for example, UNSUBSCRIBE, id:sub-1, blank line, NUL.
     */
    private fun frame(command: String, vararg headers: Pair<String, String>, body: String = ""): String = buildString {
        append(command).append('\n')
        headers.forEach { (name, value) -> append(name).append(':').append(value).append('\n') }
        append('\n').append(body).append('\u0000')
    }
}
