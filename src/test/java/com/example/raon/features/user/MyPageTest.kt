/*
 * Tests the 나의 라온 tab and the settings flows behind it. MyPageAppTest.openMyPage signs the user
 * in, launches the app, taps the tab and waits for the nickname. It returns the scenario for the
 * caller to close with use. The tests walk each link and back, and edit the profile with a photo
 * fed in through Robolectric's activity-result shadow. They also log out with local records stored
 * beforehand and withdraw the account. Each effect is confirmed through TestServer or TokenManager
 * after the scenario closes.
 */
package com.example.raon.features.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.example.raon.AppTest
import com.example.raon.TestServer
import com.example.raon.TestUser
import com.example.raon.features.auth.data.local.TokenManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

// 나의 라온 테스트의 공통 준비: 로그인한 채 앱을 띄워 나의 라온 탭을 연다
abstract class MyPageAppTest : AppTest() {
    protected fun openMyPage(user: TestUser) = run {
        signIn(user)
        launchApp().also {
            click("나의 라온")
            waitForText(user.nickname)
        }
    }
}

// 작업 16, 17, 21, 22: 나의 라온, 프로필 수정, 로그아웃, 회원 탈퇴
class MyPageTest : MyPageAppTest() {
    @Test
    fun myPage_showsProfileAndLinksToItsScreens() {
        openMyPage(TestServer.newUser("마이")).use {
            waitForText("역삼동")
            // Each link is paired with text that only its destination shows. After 뒤로 the test
            // waits for 프로필 수정, so the next click starts from the 나의 라온 tab again.
            mapOf("판매내역" to "판매내역이 없습니다.", "관심목록" to "관심 상품이 없습니다.", "설정" to "로그아웃").forEach { (link, shown) ->
                click(link)
                waitForText(shown)
                compose.onNodeWithContentDescription("뒤로").performClick()
                waitForText("프로필 수정")
            }
        }
    }

    @Test
    fun editProfile_savesNewNicknameAndUploadedPhoto() {
        val user = TestServer.newUser("수정전")
        // These four bytes are the photo handed back to the app, and they are later compared with
        // what the stored image's view URL serves.
        val photo = File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        openMyPage(user).use { scenario ->
            click("프로필 수정")
            compose.onNode(hasSetTextAction()).performTextReplacement("수정후")
            click("사진 변경")
            // 사진 선택기가 고른 사진을 돌려준다
            scenario.onActivity {
                // This takes the intent the app started for a result after 사진 변경 and answers it
                // with RESULT_OK and the file's URI, as the system picker would.
                val picker = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            }
            click("저장")
            waitForText("판매내역")
            waitForText("수정후")
        }
        val me = TestServer.call("GET", "api/users/me", user)["data"].asJsonObject
        assertEquals("수정후", me["nickname"].asString)
        // The profile image URL is expected to begin with the image base prefix. Stripping it
        // leaves the storage key, which is exchanged for a presigned view URL whose download must
        // match the file byte for byte.
        val key = me["profileImage"].asString.removePrefix("https://images.example/")
        val url = TestServer.call("GET", "api/images/presigned-url/view?key=$key", user)["data"].asJsonObject["presignedUrl"].asString
        assertArrayEquals(photo.readBytes(), URL(url).readBytes())
    }

    @Test
    fun logout_clearsEveryLocalStoreAndReturnsToAuthScreen() {
        val user = TestServer.newUser("나감")
        val db = storeLocalRecords(user)
        openMyPage(user).use {
            click("설정")
            click("로그아웃")
            waitForText("회원가입")
            waitUntilLocalRecordsCleared(db)
        }
        db.close()
        // These checks run after the scenario has closed, so the tokens must be gone from storage
        // and not merely hidden by the screen.
        assertNull(TokenManager(app).getAccessToken())
        assertNull(TokenManager(app).getRefreshToken())
    }

    @Test
    fun withdrawal_afterConfirming_deletesTheAccount() {
        val user = TestServer.newUser("탈퇴")
        openMyPage(user).use {
            click("설정")
            click("회원 탈퇴")
            click("탈퇴하기")
            click("탈퇴")
            waitForText("회원가입")
        }
        // 지워진 계정으로는 로그인할 수 없다
        assertThrows(IllegalStateException::class.java) {
            TestServer.call("POST", "api/auth/login", null, """{"email":"${user.email}","password":"${user.password}"}""")
        }
    }
}
