/*
 * Shared base for the app's Robolectric UI tests. AppTest seeds device state (stored tokens, a
 * cached user, database rows), launches MainActivity, starts the chat service the app asked for
 * and waits on Compose text. TestServer starts the stub once, creates users and makes setup calls
 * over HTTP. TestUser carries one account's credentials and tokens between them.
 */
package com.example.raon

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.raon.core.database.AppDatabase
import com.example.raon.features.auth.data.local.TokenManager
import com.example.raon.features.chat.data.local.ChatMessageEntity
import com.example.raon.features.chat.data.local.ChatRoomEntity
import com.example.raon.features.chat.data.remote.service.ChatService
import com.example.raon.features.search.data.local.RecentSearchEntity
import com.example.raon.features.user.data.local.UserDataStore
import com.example.raon.features.user.domain.model.User
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.util.concurrent.atomic.AtomicInteger

// 앱 테스트의 공통 준비: 스텁 서버, 사용자 만들기, 앱 실행, 화면 기다리기
@RunWith(AndroidJUnit4::class)
abstract class AppTest {
    /**
     * The empty rule attaches to whatever activity the test launches, so each test calls launchApp
     * itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val app: Application get() = ApplicationProvider.getApplicationContext()
    protected val stub: StubServer get() = TestServer.stub

    // 저장된 토큰이 있는 상태로 시작한다 (로그인해 둔 사용자)
    protected fun signIn(user: TestUser) = TokenManager(app).saveTokens(user.accessToken, user.refreshToken)

    // 런처 인텐트로 MainActivity를 띄운다
    protected fun launchApp(): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
    )

    // 앱이 startService로 시작한 채팅 서비스를 (운영체제처럼) 실제로 띄운다
    protected fun runStartedChatService(): ChatService {
        // Start intents are taken off the shadow queue in order until one names ChatService. Any
        // intents queued before it are dropped, and first throws if none matches.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == ChatService::class.java.name }
        // get returns the created service instance, so tests can reach it directly.
        return Robolectric.buildService(ChatService::class.java, intent).create().startCommand(0, 0).get()
    }

    // 세션이 끝나면 지워져야 할 기기 기록(캐시된 사용자, 채팅방, 메시지, 최근 검색어)을 미리 넣어 둔다
    protected fun storeLocalRecords(user: TestUser): AppDatabase {
        UserDataStore(app, Gson()).saveUser(User(user.userId.toInt(), user.nickname, user.email, null, 1, "역삼동"))
        // These rows only reach the app if "raon.db" is the file it opens. allowMainThreadQueries
        // lets the wait below count rows from the test thread.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "raon.db").allowMainThreadQueries().build()
        runBlocking {
            val time = "2025-01-01T10:00:00.000"
            db.chatDao().insertChatRooms(listOf(ChatRoomEntity(1, null, "안녕하세요", time, 1, 1, 2, 3, "판매자", "구매자")))
            db.chatDao().insertMessage(ChatMessageEntity(1, 1, 2, "판매자", null, "안녕하세요", time, "MESSAGE", false, null))
            db.recentSearchDao().insertSearch(RecentSearchEntity("의자", 1))
        }
        return db
    }

    // 기기 기록이 모두 지워질 때까지 기다린다
    protected fun waitUntilLocalRecordsCleared(db: AppDatabase) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle() // 메인 스레드로 돌아오는 정리 작업을 진행시킨다
        // This is true only when the cached user is null and one query summing the three table
        // counts returns 0. Any remaining row keeps polling until the 10-second timeout fails the
        // test.
        UserDataStore(app, Gson()).userFlow.value == null &&
            db.query("SELECT (SELECT COUNT(*) FROM chat_rooms) + (SELECT COUNT(*) FROM chat_messages) + (SELECT COUNT(*) FROM recent_searches)", null)
                .use { it.moveToFirst(); it.getInt(0) == 0 }
    }

    /**
     * Polls the semantics tree until some node shows the text, either whole or, with substring, as
     * a part. waitUntil throws on timeout.
     */
    protected fun waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 10_000) =
        compose.waitUntil(timeoutMillis) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    protected fun waitGone(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    // 글자가 보이면 누른다
    protected fun click(text: String) {
        waitForText(text)
        // The wait only proves that a match exists, and onNodeWithText still fails if two nodes
        // carry the text.
        compose.onNodeWithText(text).performClick()
    }
}

// 테스트 JVM 하나에 스텁 서버 하나 (앱의 BASE_URL이 가리키는 포트)
object TestServer {
    /**
     * lazy starts the server on first use, and later tests in the JVM reuse it.
     */
    val stub: StubServer by lazy { StubServer().also { it.start(8080) } }
    private val client = OkHttpClient()
    /**
     * The counter gives users with the same nickname different emails within a run.
     */
    private val counter = AtomicInteger()

    // 스텁에 새 사용자를 만들고 로그인해 토큰을 받는다
    fun newUser(nickname: String = "user"): TestUser {
        stub
        val email = "$nickname${counter.incrementAndGet()}@raon.test"
        val password = "pass1234"
        call("POST", "api/auth/signup", null, """{"email":"$email","password":"$password","nickname":"$nickname"}""")
        val login = client.newCall(request("POST", "api/auth/login", null, """{"email":"$email","password":"$password"}""")).execute()
        // The refresh token is the text between "refreshToken=" and the next semicolon in the
        // login response's first Set-Cookie header.
        val refreshToken = login.headers("Set-Cookie").first().substringAfter("refreshToken=").substringBefore(';')
        val accessToken = JsonParser.parseString(login.body!!.string()).asJsonObject["data"].asJsonObject["accessToken"].asString
        return TestUser(stub.userIdOf(email)!!, email, password, nickname, accessToken, refreshToken)
    }

    // 테스트 준비용 API 호출 (data를 돌려준다)
    fun call(method: String, path: String, user: TestUser?, json: String? = null): JsonObject {
        client.newCall(request(method, path, user, json)).execute().use { response ->
            val body = JsonParser.parseString(response.body!!.string()).asJsonObject
            // Any non-2xx status throws with the method, path and body. The whole parsed body is
            // returned, so callers pick ["data"] themselves.
            check(response.isSuccessful) { "$method $path: $body" }
            return body
        }
    }

    private fun request(method: String, path: String, user: TestUser?, json: String?) = Request.Builder()
        .url("http://localhost:8080/$path")
        .method(method, json?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody())
        .apply { user?.let { header("Authorization", "Bearer ${it.accessToken}") } }
        .build()
}

data class TestUser(
    val userId: Long,
    val email: String,
    val password: String,
    val nickname: String,
    val accessToken: String,
    val refreshToken: String
)
