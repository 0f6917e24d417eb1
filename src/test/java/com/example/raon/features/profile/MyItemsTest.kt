/*
 * Exercises the seller's sales history and the favourites list through MyPageAppTest.openMyPage.
 * Each test seeds data over TestServer before launching and checks the server's state after the
 * scenario closes. A fresh seller is made for each test instance, and addItem wraps createItem for
 * that seller. statusOf reads an item's status back with the seller's credentials. The tests cover
 * reserving an item through the sheet, marking it sold with a chosen chatting user, a failed
 * change shown as a snackbar, and removing a favourite.
 */
package com.example.raon.features.profile

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import com.example.raon.TestServer
import com.example.raon.features.item.createItem
import com.example.raon.features.user.MyPageAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

// 작업 18, 19, 20: 판매내역, 구매자 선택, 관심목록
class MyItemsTest : MyPageAppTest() {
    private val seller = TestServer.newUser("판매자")

    private fun addItem(title: String): Int = createItem(seller, title, 10000).toInt()

    private fun statusOf(itemId: Int) =
        TestServer.call("GET", "api/items/$itemId", seller)["data"].asJsonObject["status"].asString

    private fun openSalesHistory() = openMyPage(seller).also { click("판매내역") }

    // 시트에서 상품의 판매 상태를 고른다
    private fun changeStateTo(label: String) {
        click("상태 변경")
        click("$label 상태로 변경")
    }

    @Test
    fun salesHistory_changesAnItemsStateThroughTheSheet() {
        val itemId = addItem("원목 의자")
        openSalesHistory().use {
            changeStateTo("예약중")
            // Once reserved, the item leaves the default list and is expected to reappear only
            // after the 예약중 filter is chosen.
            waitGone("원목 의자")
            click("예약중")
            waitForText("원목 의자")
        }
        assertEquals("RESERVED", statusOf(itemId))
    }

    @Test
    fun soldState_leadsToBuyerSelection_andRecordsTheChosenBuyer() {
        val itemId = addItem("자전거")
        val buyers = listOf(TestServer.newUser("민수"), TestServer.newUser("지영"))
        // Each user posts to the item's chat endpoint, so both should be offered when the seller
        // marks the item 판매완료; the second one is picked and later asserted as buyers[1].
        buyers.forEach { TestServer.call("POST", "api/items/$itemId/chat", it) }
        openSalesHistory().use {
            changeStateTo("판매완료")
            waitForText("민수")
            click("지영")
            // After the buyer is chosen, the item leaves the list, which leaves the empty-history
            // text as the only content.
            waitForText("판매내역이 없습니다.")
        }
        assertEquals(buyers[1].userId, stub.buyerOf(itemId.toLong()))
        assertEquals("SOLD", statusOf(itemId))
    }

    @Test
    fun failedStateChange_showsTheServersMessageInASnackbar() {
        val itemId = addItem("책상")
        openSalesHistory().use {
            waitForText("책상")
            // The item is deleted on the server after the list has loaded, so the screen still
            // shows it while the state change fails, and the server's not-found message is
            // expected in the snackbar.
            TestServer.call("DELETE", "api/items/$itemId", seller)
            changeStateTo("예약중")
            waitForText("상품을 찾을 수 없습니다.")
        }
    }

    @Test
    fun favorites_removesOneAndOpensAnother() {
        val me = TestServer.newUser("관심")
        listOf(addItem("스탠드"), addItem("책상")).forEach { TestServer.call("POST", "api/items/$it/favorite", me) }
        openMyPage(me).use {
            click("관심목록")
            waitForText("스탠드")
            // 나중에 관심 표시한 책상이 맨 위에 있다
            compose.onAllNodesWithContentDescription("관심 해제")[0].performClick()
            waitGone("책상")
            assertEquals(1, TestServer.call("GET", "api/users/me/favorites", me)["data"].asJsonArray.size())
            click("스탠드")
            waitForText("채팅하기")
        }
    }
}
