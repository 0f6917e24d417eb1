/*
 * Drives sign-up, login, server error messages and token renewal through the real screens against
 * the stub. Each test then checks stored tokens, stub accounts or cleared local records. Helpers
 * find fields by their label, press clickable buttons and wait for "나의 라온".
 */
package com.example.raon.features.auth

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.raon.AppTest
import com.example.raon.TestServer
import com.example.raon.features.auth.data.local.TokenManager
import com.example.raon.features.search.searchFor
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

// 작업 2-4: 회원가입, 로그인, 세션 갱신
class AuthTest : AppTest() {
    /**
     * Matching on a click action as well keeps a non-clickable node with the same text from being
     * picked.
     */
    private fun clickButton(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    // 보이는 입력칸들(라벨 to 값)을 채우고 버튼을 누른다
    private fun submit(button: String, vararg fields: Pair<String, String>) {
        fields.forEach { (label, value) -> compose.onNodeWithText(label).performTextInput(value) }
        clickButton(button)
    }

    private fun openFromAuthScreen(button: String) {
        // Waiting for "회원가입" makes sure the signed-out auth screen is up before the chosen button
        // is pressed.
        waitForText("회원가입")
        clickButton(button)
    }

    private fun tokens() = TokenManager(app)

    // 인증 화면에서 폼을 채워 보내면 메인 화면이 열리고 토큰이 남는다
    private fun enterMainThrough(screen: String, button: String, vararg fields: Pair<String, String>) {
        launchApp().use {
            openFromAuthScreen(screen)
            submit(button, *fields)
            waitForText("나의 라온")
        }
        // A new TokenManager reads the stored token after the activity has closed.
        assertNotNull(tokens().getAccessToken())
    }

    @Test
    fun signUp_createsAccountAndSignsIn() {
        // nanoTime makes the email new on every run, and the null check shows the account did not
        // exist before.
        val email = "new${System.nanoTime()}@raon.test"
        assertNull(stub.userIdOf(email))
        enterMainThrough("회원가입", "가입하기", "이메일" to email, "닉네임" to "새내기", "비밀번호" to "pass1234")
        assertNotNull(stub.userIdOf(email))
    }

    @Test
    fun login_keepsTokensAndOpensMain() {
        val user = TestServer.newUser("login")
        enterMainThrough("로그인", "로그인", "이메일" to user.email, "비밀번호" to user.password)
        assertNotNull(tokens().getRefreshToken())
    }

    @Test
    fun wrongPasswordAndTakenEmail_showServerMessageAndStay() {
        val user = TestServer.newUser("taken")
        launchApp().use {
            openFromAuthScreen("로그인")
            submit("로그인", "이메일" to user.email, "비밀번호" to "wrong")
            waitForText("이메일 또는 비밀번호가 일치하지 않습니다.")
            assertNull(tokens().getAccessToken())

            clickButton("계정이 없으신가요? 회원가입")
            submit("가입하기", "이메일" to user.email, "닉네임" to "둘째", "비밀번호" to "pass1234")
            waitForText("이미 사용 중인 이메일입니다.")
        }
    }

    @Test
    fun expiredAccessToken_isRenewedAndRequestSucceeds() {
        // A seller's item gives the search a result that appears only once the renewed request
        // succeeds.
        TestServer.call("POST", "api/items", TestServer.newUser("seller"), """{"title":"갱신확인 램프","price":1000}""")
        val user = TestServer.newUser("renew")
        signIn(user)
        // Expiring after signIn means the app starts with a stored access token that the stub
        // treats as expired.
        stub.expireAccessTokens()
        launchApp().use { scenario ->
            scenario.searchFor(compose, "갱신확인")
            waitForText("갱신확인 램프")
        }
        // A changed stored access token shows the app renewed it instead of keeping the old one.
        assertNotEquals(user.accessToken, tokens().getAccessToken())
    }

    @Test
    fun refusedRenewal_endsSession() {
        val user = TestServer.newUser("refused")
        // An unknown refresh token makes the stub refuse renewal once the access token has
        // expired.
        tokens().saveTokens(user.accessToken, "unknown-refresh-token")
        val db = storeLocalRecords(user)
        stub.expireAccessTokens()
        launchApp().use {
            // A clickable "회원가입" shows the app returned to the auth screen.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("회원가입") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            // 로그아웃처럼 캐시된 사용자, 최근 검색어, 채팅 기록도 지워져 다음 계정에 남지 않는다
            waitUntilLocalRecordsCleared(db)
        }
        db.close()
        assertNull(tokens().getAccessToken())
        assertNull(tokens().getRefreshToken())
    }
}
