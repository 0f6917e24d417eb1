/*
 * Checks the location flow end to end. Another user's item is created, and that user is passed to
 * moveTo with 6. The Robolectric shadows grant coarse location and report a fixed GPS position.
 * The signed-in user then taps 역삼동 and 내 동네 설정하기. The test asserts that 성수동 is listed above 역삼동
 * for that position, that picking it brings the other user's item onto the screen, and that the
 * server then reports locationId 6 for the user.
 */
package com.example.raon.features.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.raon.AppTest
import com.example.raon.TestServer
import com.example.raon.features.item.createItem
import com.example.raon.features.item.moveTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// 작업 6: 기기 위치에서 가까운 동네부터 보여주고, 고른 동네가 저장되면 홈이 그 동네 상품을 보여준다
class LocationTest : AppTest() {
    @Test
    fun pickedAreaIsSaved_andTheFeedFollows() {
        val me = TestServer.newUser("mover")
        createItem(TestServer.newUser("far").also { moveTo(it, 6) }, "성수동 물건")
        // The permission grant and the simulated position are both set before launchApp, so they
        // are already in place when the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.5446; longitude = 127.0559 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(device)
        signIn(me)
        launchApp().use {
            waitForText("역삼동")
            compose.onNodeWithText("역삼동").performClick()
            waitForText("내 동네 설정하기")
            compose.onNodeWithText("내 동네 설정하기").performClick()
            waitForText("성수동")
            // This compares positions in root coordinates, where a smaller top means higher on
            // screen, so the assertion checks the order of the list and not just that both names
            // are present.
            val top = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
            assertTrue(top("성수동") < top("역삼동"))
            compose.onNodeWithText("성수동").performClick()
            waitForText("성수동 물건")
        }
        assertEquals(6, TestServer.call("GET", "api/users/me", me)["data"].asJsonObject["location"].asJsonObject["locationId"].asInt)
    }
}
