/*
 * Checks the chat list, chat room and notifications with the app signed in as seller while the
 * stub sends as the other side. Each test opens rooms over HTTP through openRoom, signs in,
 * launches and drives the screen. Live messages are only sent after the stub reports the matching
 * subscription, through startChatService or waitSubscribed.
 */
package com.example.raon.features.chat

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.raon.AppTest
import com.example.raon.TestServer
import com.example.raon.TestUser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

// 작업 13-15: 채팅 목록, 채팅방, 채팅 알림 (앱은 판매자로 로그인, 상대는 스텁에서 보낸다)
class ChatTest : AppTest() {
    /**
     * JUnit makes a new instance for each test, so every test gets its own seller and buyer.
     */
    private val seller = TestServer.newUser("판매자")
    private val buyer = TestServer.newUser("민수")

    @Test
    fun chatListShowsOtherSideAndLastMessageLive() {
        val chatId = openRoom(buyer)
        // This message is sent before launch, so it must show from stored history.
        stub.sendAs(buyer.userId, chatId, "안녕하세요")
        signIn(seller)
        launchApp().use {
            openChats()
            waitForText("민수")
            waitForText("안녕하세요")
            startChatService()
            stub.sendAs(buyer.userId, chatId, "아직 있나요?")
            waitForText("아직 있나요?")
            // "2" should appear once the buyer's second message is counted as unread.
            waitForText("2")
        }
    }

    @Test
    fun chatRoomShowsHistorySendsTextAndReceivesLive() {
        val chatId = openRoom(buyer)
        stub.sendAs(buyer.userId, chatId, "안녕하세요")
        signIn(seller)
        launchApp().use {
            enterRoom("민수")
            waitForText("안녕하세요")
            compose.onNode(hasSetTextAction()).performTextInput("네 있어요")
            compose.onNodeWithContentDescription("보내기").performClick()
            waitForText("네 있어요")
            // Checking the server copy proves the message was sent, not only shown locally.
            assertTrue(messagesOnServer(chatId).toString().contains("네 있어요"))
            // Waiting for the room subscription keeps the next message from arriving before the
            // room listens.
            waitSubscribed("/sub/chat/room/$chatId")
            stub.sendAs(buyer.userId, chatId, "언제 가능해요?")
            waitForText("언제 가능해요?")
        }
    }

    @Test
    fun messageForAnotherRoomPostsNotificationButOpenRoomDoesNot() {
        val other = TestServer.newUser("지영")
        val openChatId = openRoom(buyer)
        val otherChatId = openRoom(other)
        signIn(seller)
        launchApp().use {
            enterRoom("민수")
            startChatService()
            waitSubscribed("/sub/chat/room/$openChatId")
            stub.sendAs(buyer.userId, openChatId, "지금 보고 있어요")
            waitForText("지금 보고 있어요")
            // 서비스는 메시지를 온 순서대로 처리하므로, 알림이 하나 뜨면 앞 메시지도 처리된 것이다
            stub.sendAs(other.userId, otherChatId, "저도 사고 싶어요")
            // The Robolectric shadow keeps every posted notification, and size counts them.
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            compose.waitUntil(10_000) { notifications.size() > 0 }
            // single fails if the open room's message also raised a notification.
            val extras = notifications.allNotifications.single().extras
            assertEquals("지영", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("저도 사고 싶어요", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        }
    }

    @Test
    fun unreadCountGrowsWithTheirMessagesOnlyAndResetsWhenRoomIsOpened() {
        val chatId = openRoom(buyer)
        signIn(seller)
        launchApp().use {
            openChats()
            waitForText("민수")
            startChatService()
            stub.sendAs(buyer.userId, chatId, "첫 번째")
            stub.sendAs(buyer.userId, chatId, "두 번째")
            waitForText("2")
            enterRoom("민수")
            // The seller's own message is sent to show that it does not add to the count.
            compose.onNode(hasSetTextAction()).performTextInput("좋아요")
            compose.onNodeWithContentDescription("보내기").performClick()
            waitForText("좋아요")
            compose.onNodeWithContentDescription("뒤로").performClick()
            // Back in the list, the wait needs the room screen gone and the "2" badge cleared by
            // having opened the room.
            compose.waitUntil { roomIsOpen().not() && compose.onAllNodesWithText("2").fetchSemanticsNodes().isEmpty() }
            waitForText("좋아요")
            // No "1" anywhere shows the seller's own message was not counted.
            compose.onAllNodesWithText("1").assertCountEquals(0)
            // The server must also report 0 unread for the seller's first room.
            assertEquals(0, TestServer.call("GET", "api/chats", seller)["data"].asJsonArray[0].asJsonObject["unreadCount"].asInt)
            stub.sendAs(buyer.userId, chatId, "세 번째")
            // A new message from the buyer starts the count again at 1.
            waitForText("1")
        }
    }

    @Test
    fun myMessagesAreToldFromTheirsInHistory() {
        val chatId = openRoom(buyer)
        stub.sendAs(buyer.userId, chatId, "살 수 있을까요")
        // The seller's reply is posted over HTTP before launch, so both sides load from history.
        TestServer.call("POST", "api/chats/$chatId/messages", seller, """{"content":"네 가능해요"}""")
        signIn(seller)
        launchApp().use {
            enterRoom("민수")
            waitForText("네 가능해요")
            val mine = compose.onNodeWithText("네 가능해요").getBoundsInRoot()
            val theirs = compose.onNodeWithText("살 수 있을까요").getBoundsInRoot()
            // The seller's own messages sit further right than the other side's, on both edges.
            assertTrue(mine.left > theirs.left && mine.right > theirs.right)
            // The seller's own nickname does not appear in the room.
            compose.onAllNodesWithText("판매자").assertCountEquals(0)
        }
    }

    @Test
    fun pickedPhotoIsUploadedSentAndShownWithSimilarImages() {
        val chatId = openRoom(buyer)
        // nanoTime keeps the bytes unique per run, so only the stored copy below matches them.
        val bytes = "raon-photo-${System.nanoTime()}".toByteArray()
        // 같은 사진이 저장소에 이미 있다
        val putUrl = TestServer.call("GET", "api/images/presigned-url?folder=item&fileName=bike.png", seller)["data"].asJsonObject["presignedUrl"].asString
        // The PUT goes straight to storage through the presigned URL, and only the response is
        // closed.
        OkHttpClient().newCall(Request.Builder().url(putUrl).put(bytes.toRequestBody()).build()).execute().close()
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(bytes) }
        signIn(seller)
        launchApp().use { scenario ->
            enterRoom("민수")
            compose.onNodeWithContentDescription("사진 보내기").performClick()
            scenario.onActivity {
                // The picker started by "사진 보내기" is answered with the cache file, as a gallery app
                // would.
                val picker = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            }
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("유사 이미지").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription("사진").assertCountEquals(1)
            // The stored message's image URL must point into the chat folder, not to the item
            // copy.
            assertTrue(messagesOnServer(chatId)[0].asJsonObject["imageUrl"].asString.contains("chat/"))
        }
    }

    // 판매자의 새 상품에 구매자가 채팅방을 연다
    private fun openRoom(user: TestUser): Long {
        // Every room gets its own new item from the seller, so no two rooms share an item.
        val itemId = TestServer.call("POST", "api/items", seller, """{"title":"자전거","price":10000}""")["data"].asJsonObject["itemId"].asLong
        return TestServer.call("POST", "api/items/$itemId/chat", user)["data"].asJsonObject["chatId"].asLong
    }

    /**
     * Messages are read as the buyer, who is a member of every room openRoom creates.
     */
    private fun messagesOnServer(chatId: Long) = TestServer.call("GET", "api/chats/$chatId/messages", buyer)["data"].asJsonArray

    private fun openChats() {
        waitForText("나의 라온")
        // useUnmergedTree reaches the icon's own description even when a parent merges it.
        compose.onNodeWithContentDescription("채팅", useUnmergedTree = true).performClick()
    }

    private fun enterRoom(nickname: String) {
        openChats()
        waitForText(nickname)
        compose.onNodeWithText(nickname).performClick()
        compose.waitUntil(10_000) { roomIsOpen() }
    }

    /**
     * The "사진 보내기" button serves as the marker that the room screen is showing.
     */
    private fun roomIsOpen() = compose.onAllNodesWithContentDescription("사진 보내기").fetchSemanticsNodes().isNotEmpty()

    private fun startChatService() {
        runStartedChatService()
        // The stub seeing the user-queue subscription marks the service as ready to receive.
        waitSubscribed("/user/queue/messages")
    }

    private fun waitSubscribed(destination: String) = compose.waitUntil(10_000) { stub.isSubscribed(seller.userId, destination) }
}
