/*
 * Checks the home feed, item detail, favourites, chatting from an item, the sell form and the
 * owner's edit and delete sheet. Each test runs signed in as me, with seller as the other account.
 * Items and photos are created over HTTP through createItem and upload. scrollTo, tapIcon and
 * field wait for and reach nodes on scrolling screens, and results are checked against data read
 * back from the stub.
 */
package com.example.raon.features.item

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.example.raon.AppTest
import com.example.raon.MainActivity
import com.example.raon.TestServer
import com.example.raon.TestUser
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.UUID

// 작업 5, 7~11: 홈 목록, 상품 상세, 관심, 상품에서 채팅, 팔기, 수정과 삭제
class ItemTest : AppTest() {
    private val me = TestServer.newUser("me")
    private val seller = TestServer.newUser("seller")

    @Test
    fun homeFeed_myAreaNewestFirst_thumbnails_moreOnScroll_pullToRefresh() {
        (1..12).forEach { createItem(seller, "물건 $it", images = if (it == 12) listOf(upload(seller)) else emptyList()) }
        // A user moved to another location posts an item that must stay out of this feed.
        createItem(TestServer.newUser("far").also { moveTo(it, 6) }, "먼 동네 물건")
        launch {
            waitForText("물건 12")
            compose.onNodeWithText("역삼동").assertExists()
            compose.onNodeWithContentDescription("물건 12").assertExists()
            // Newer items sit higher, so the newest has the smaller top.
            assertTrue(top("물건 12") < top("물건 11"))
            val list = compose.onNode(hasScrollToIndexAction())
            list.performScrollToNode(hasText("물건 3"))
            // Retried until more items load and "물건 1" can be reached.
            compose.waitUntil(10_000) { runCatching { list.performScrollToNode(hasText("물건 1")) }.isSuccess }
            compose.onNodeWithText("먼 동네 물건").assertDoesNotExist()
            createItem(seller, "새로 올린 물건")
            // Back at the top, a slow downward swipe pulls to refresh.
            list.performScrollToIndex(0).performTouchInput { swipeDown(durationMillis = 1000) }
            waitForText("새로 올린 물건")
        }
    }

    @Test
    fun itemDetail_showsPhotosInfoSellerAndFullScreenViewer() {
        createItem(seller, "아이폰", 15000, "NEW", "깨끗해요", listOf(upload(seller), upload(seller)))
        launch {
            click("아이폰")
            // "1 / 2" shows the pager on the first of two photos.
            waitForText("1 / 2")
            tapIcon("상품 이미지 1")
            compose.onNodeWithContentDescription("전체 화면 이미지 1").assertExists()
            Espresso.pressBack()
            // Each text is scrolled into reach in turn, ending with the counts expected after this
            // single view.
            listOf("seller", "역삼동", "15,000원", "휴대폰 · 방금 전", "상품 상태 · 새 상품", "깨끗해요", "관심 0 · 조회 1").forEach(::scrollTo)
        }
    }

    @Test
    fun favourite_togglesOnServer_andTheListFollowsOnBack() {
        createItem(seller, "의자")
        launch {
            click("의자")
            scrollTo("관심 0 · 조회 1")
            tapIcon("관심")
            waitForText("관심 1 · 조회 1")
            // The server must also list the item among the signed-in user's favourites.
            assertEquals(1, TestServer.call("GET", "api/users/me/favorites", me)["data"].asJsonArray.size())
            tapIcon("뒤로")
            // The list row shows the new count after going back, without a manual refresh.
            waitForText("채팅 0 · 관심 1")
        }
    }

    @Test
    fun chatButton_opensTheRoomWithTheSeller() {
        createItem(seller, "책상")
        launch {
            click("책상")
            click("채팅하기")
            waitForText("메시지 보내기")
        }
        val room = TestServer.call("GET", "api/chats", seller)["data"].asJsonArray.single().asJsonObject
        // The only room on the server has me as its buyer.
        assertEquals(me.userId, room["buyer"].asJsonObject["userId"].asLong)
    }

    @Test
    fun sellItem_photoTitleCategoryPriceConditionDescription_reachesServerAndFeed() {
        launch {
            click("+ 글쓰기")
            // Submitting the empty form first must show the title-required message.
            click("작성 완료")
            waitForText("제목을 입력해 주세요.")
            pickPhoto()
            field("제목을 입력하세요").performTextInput("자전거")
            scrollTo("카테고리 선택")
            listOf("카테고리 선택", "디지털기기", "노트북").forEach(::click)
            // 숫자가 아닌 글자는 버려진다
            scrollTo("가격을 입력하세요")
            // "12a000" is expected to reach the server as 12000.
            field("가격을 입력하세요").performTextInput("12a000")
            scrollTo("새 상품")
            click("새 상품")
            scrollTo("설명을 입력하세요")
            field("설명을 입력하세요").performTextInput("잘 나가요")
            // The counter shows 5 of the 2000 characters allowed.
            waitForText("5 / 2000")
            click("작성 완료")
            waitGone("작성 완료")
            waitForText("자전거")
        }
        val item = TestServer.call("GET", "api/users/me/items", me)["data"].asJsonArray.single().asJsonObject
        assertEquals(12000, item["price"].asInt)
        val detail = TestServer.call("GET", "api/items/${item["itemId"]}", me)["data"].asJsonObject
        // The chosen category's id, the one photo and the NEW condition are read back from the
        // detail.
        assertEquals(listOf("102", "1", "NEW"), listOf(detail["categoryId"].asString, "${detail["imageUrls"].asJsonArray.size()}", detail["condition"].asString))
    }

    @Test
    fun ownerSheet_editKeepsAndAddsPhotos_deleteAsksThenLeaves() {
        val kept = upload(me)
        // kept is the second photo, so removing the first and adding one should leave kept at
        // index 0.
        val id = createItem(me, "캠핑 의자", images = listOf(upload(me), kept))
        launch {
            click("캠핑 의자")
            ownerMenu("마이페이지 아이템 수정")
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("고른 사진").fetchSemanticsNodes().size == 2 }
            compose.onAllNodesWithContentDescription("사진 빼기").onFirst().performClick()
            pickPhoto()
            compose.onNodeWithText("캠핑 의자").performTextReplacement("캠핑 의자 2개")
            click("수정 완료")
            waitGone("수정 완료")
            scrollTo("캠핑 의자 2개")
            val images = TestServer.call("GET", "api/items/$id", me)["data"].asJsonObject["imageUrls"].asJsonArray
            assertEquals(2, images.size())
            // The URLs are compared by the path after "/storage/" rather than as whole URLs.
            assertTrue(images[0].asString.endsWith(kept.substringAfter("/storage/")))

            ownerMenu("마이페이지 아이템 삭제")
            waitForText("이 상품을 삭제할까요?")
            click("삭제")
            waitForText("+ 글쓰기")
            waitGone("캠핑 의자 2개")
            assertEquals("상품이 삭제되었습니다.", ShadowToast.getTextOfLatestToast())
        }
        // The deleted item can no longer be fetched, so call throws.
        assertTrue(runCatching { TestServer.call("GET", "api/items/$id", me) }.isFailure)
    }

    @Test
    fun detailDropsOnlyTheImageWhosePresignFails() {
        // The first URL was never uploaded, so only the second photo remains and the pager reads
        // "1 / 1".
        createItem(seller, "사진 하나 없음", images = listOf("https://images.example/item/missing.png", upload(seller)))
        launch {
            click("사진 하나 없음")
            waitForText("1 / 1")
        }
    }

    @Test
    fun itemGoneSinceTheList_showsNotFoundDialog_thenBackToRefreshedList() {
        val id = createItem(seller, "팔린 물건")
        launch {
            waitForText("팔린 물건")
            // The item is deleted on the server after the list loaded, so the stale row is still
            // there to click.
            TestServer.call("DELETE", "api/items/$id", seller)
            click("팔린 물건")
            waitForText("상품을 찾을 수 없어요")
            click("확인")
            waitForText("+ 글쓰기")
            // Back on the list, the refreshed feed no longer shows the item.
            waitGone("팔린 물건")
        }
    }

    @Test
    fun onlyTheOwnerGetsTheOwnerSheet_andOnlyOthersTheChatButton() {
        createItem(seller, "남의 물건")
        createItem(me, "내 물건")
        launch {
            click("남의 물건")
            waitForText("채팅하기")
            compose.onNodeWithContentDescription("내 상품 메뉴").assertDoesNotExist()
            tapIcon("뒤로")
            click("내 물건")
            tapIcon("내 상품 메뉴")
            compose.onNodeWithText("채팅하기").assertDoesNotExist()
        }
    }

    /**
     * Every test signs in as me first, and the scenario closes when the block returns.
     */
    private fun launch(block: ActivityScenario<MainActivity>.() -> Unit) {
        signIn(me)
        launchApp().use(block)
    }

    private fun tapIcon(description: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(description).performClick()
    }

    private fun ownerMenu(action: String) {
        tapIcon("내 상품 메뉴")
        click(action)
    }

    // 화면의 첫 스크롤 목록을 그 글자가 보일 때까지 내린다
    private fun scrollTo(text: String) = compose.waitUntil(10_000) {
        // performScrollToNode throws while the text is not in the list, and runCatching turns that
        // into a retry until the timeout.
        runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text)) }.isSuccess
    }

    private fun field(placeholder: String) = compose.onNode(hasSetTextAction() and hasText(placeholder))

    /**
     * Gives the top edge in root coordinates, used to compare vertical order.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    // 사진 고르기 화면이 돌려준 것처럼 캐시의 파일 하나를 넘긴다
    private fun ActivityScenario<MainActivity>.pickPhoto() {
        // Random content gives every picked photo different bytes.
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(UUID.randomUUID().toString().toByteArray()) }
        tapIcon("사진 추가")
        onActivity {
            val activity = shadowOf(it)
            // Answers the picker the app just started with the file's URI, as a gallery would.
            activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
    }
}

/**
 * Creates an item over HTTP, always in category 101, and returns its id. The defaults give a used
 * item priced 1000 with no photos.
 */
internal fun createItem(
    user: TestUser, title: String, price: Int = 1000, condition: String = "USED", description: String = "", images: List<String> = emptyList()
): Long {
    val body = mapOf("title" to title, "price" to price, "categoryId" to 101, "condition" to condition, "description" to description, "imageUrls" to images)
    return TestServer.call("POST", "api/items", user, Gson().toJson(body))["data"].asJsonObject["itemId"].asLong
}

/**
 * Sets the user's location id on the stub.
 */
internal fun moveTo(user: TestUser, locationId: Int) = TestServer.call("PATCH", "api/users/me/location", user, """{"locationId":$locationId}""")

// 저장소에 사진 한 장을 올리고 그 주소를 돌려준다
private fun upload(user: TestUser): String {
    // A random file name gives each upload its own object.
    val url = TestServer.call("GET", "api/images/presigned-url?folder=item&fileName=${UUID.randomUUID()}.png", user)["data"].asJsonObject["presignedUrl"].asString
    OkHttpClient().newCall(Request.Builder().url(url).put(UUID.randomUUID().toString().toByteArray().toRequestBody()).build()).execute().close()
    // The query string carrying the signature is dropped, leaving the object's plain URL.
    return url.substringBefore("?")
}
