/*
 * Drives the search screen through the searchFor extension at the bottom, which waits for the 검색
 * button, fills the query field and submits it. sell posts JSON items from one new seller before
 * the buyer signs in. The tests then narrow the results with the price sheet in setPrice and a
 * two-step category picker. Recent searches are checked through the content descriptions of their
 * "keyword 삭제" buttons, which waitForRecent polls.
 */
package com.example.raon.features.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.example.raon.AppTest
import com.example.raon.MainActivity
import com.example.raon.TestServer
import org.junit.Test

// 작업 12: 검색어, 최근 검색어, 필터로 좁힌 결과
class SearchTest : AppTest() {
    // 다른 사용자가 (같은 동네에) 상품들을 올린다: 제목 to (가격, 카테고리)
    private fun sell(vararg items: Pair<String, Pair<Int, Int>>) {
        val seller = TestServer.newUser("seller")
        items.forEach { (title, info) ->
            TestServer.call("POST", "api/items", seller, """{"title":"$title","price":${info.first},"categoryId":${info.second}}""")
        }
    }

    /**
     * This waits up to ten seconds until the presence of the delete button matches shown, so shown
     * = false waits for a chip to disappear instead of failing while it is still there.
     */
    private fun waitForRecent(keyword: String, shown: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodesWithContentDescription("$keyword 삭제").fetchSemanticsNodes().isNotEmpty() == shown
    }

    private fun setPrice(label: String, price: String) {
        click("가격")
        compose.onNodeWithText(label).performTextInput(price)
        click("적용")
    }

    @Test
    fun searchNarrowedByPriceKeepsRecentSearch() {
        sell("빈티지 램프" to (30000 to 203), "빈티지 소파" to (80000 to 2))
        signIn(TestServer.newUser("buyer"))
        launchApp().use { scenario ->
            scenario.searchFor(compose, "빈티지")
            waitForText("빈티지 램프")
            waitForText("빈티지 소파")

            // With a 50000 ceiling, the 30000 lamp stays and the 80000 sofa is filtered out, and
            // the price chip is expected to read " ~ 50,000원".
            setPrice("최대 가격", "50000")
            waitForText(" ~ 50,000원")
            waitGone("빈티지 소파")
            waitForText("빈티지 램프")

            compose.onNodeWithContentDescription("뒤로").performClick()
            waitForRecent("빈티지")
        }
    }

    @Test
    fun categoryLevelsAndMinPriceFilter_thenEmptyText() {
        // The test expects category ids 101 and 102 to fall under 디지털기기 and 301 not to, since
        // choosing that first-level category must hide the shirt and keep the phone and the
        // laptop.
        sell("분류검사 폰" to (300000 to 101), "분류검사 노트북" to (900000 to 102), "분류검사 셔츠" to (20000 to 301))
        signIn(TestServer.newUser("buyer"))
        launchApp().use { scenario ->
            scenario.searchFor(compose, "분류검사")
            waitForText("분류검사 셔츠")

            // 1차 카테고리만 고르면 그 아래 모든 상품
            listOf("카테고리", "디지털기기", "다음", "적용").forEach(::click)
            waitGone("분류검사 셔츠")
            waitForText("분류검사 폰")
            waitForText("분류검사 노트북")

            // A 500000 minimum drops the 300000 phone and keeps the 900000 laptop, while the
            // category filter stays applied.
            setPrice("최소 가격", "500000")
            waitGone("분류검사 폰")
            waitForText("분류검사 노트북")

            // 2차 카테고리
            listOf("디지털기기", "다음", "휴대폰", "적용").forEach(::click)
            // Narrowing to 휴대폰 while the 500000 minimum still applies excludes the 300000 phone,
            // and the laptop is not expected in that category, so the empty-result text must
            // appear.
            waitForText("'분류검사'에 대한 검색 결과가 없습니다.")
        }
    }

    @Test
    fun recentSearches_removeOneAndClearAll() {
        signIn(TestServer.newUser("buyer"))
        launchApp().use { scenario ->
            scenario.searchFor(compose, "사과")
            compose.onNodeWithContentDescription("뒤로").performClick()
            // After 뒤로 the query field is already on screen, so only the submit click is repeated
            // here, instead of calling searchFor, whose first 검색 click opens the field.
            compose.onNode(hasSetTextAction()).performTextReplacement("포도")
            compose.onNodeWithContentDescription("검색").performClick()
            compose.onNodeWithContentDescription("뒤로").performClick()
            waitForRecent("사과")
            waitForRecent("포도")

            // Deleting 사과 must leave 포도 in place, which shows that one chip is removed rather than
            // the whole list.
            compose.onNodeWithContentDescription("사과 삭제").performClick()
            waitForRecent("사과", shown = false)
            waitForRecent("포도")

            click("전체 삭제")
            waitForText("최근 검색어가 없습니다.")
        }
    }
}

// 검색어 입력 화면을 열어 검색한다 (검색 버튼은 홈 탭에 있으므로 앱의 내비게이션 그래프로 바로 간다)
internal fun ActivityScenario<MainActivity>.searchFor(compose: ComposeTestRule, query: String) {
    // Right after launch the home tab's 검색 button may not be composed yet, so the first click
    // waits up to ten seconds for it.
    compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("검색").fetchSemanticsNodes().isNotEmpty() }
    compose.onNodeWithContentDescription("검색").performClick()
    compose.onNode(hasSetTextAction()).performTextReplacement(query)
    // Both clicks use the same content description: the first opens the query screen, and this one
    // submits the replaced text.
    compose.onNodeWithContentDescription("검색").performClick()
}
