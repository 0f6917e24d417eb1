/*
 * Runs the app under Robolectric from its launcher intent and lets replies from the stub server
 * arrive. It then starts the services the app asked for, saves a screenshot and prints every text
 * on screen. settle runs both before and after the services start.
 */
package com.example.raon

import android.app.Application
import android.app.Service
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the app's launcher under Robolectric (`mvn test -Dtest=AppLauncher`, with the stub server
 * running). Starts MainActivity from the launcher intent, writes target/app-screen.png and prints the texts on screen.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The package manager picks the launcher activity the manifest declares, and !! fails the
        // run if there is none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            settle()
            // Robolectric does not run started services by itself.
            generateSequence { shadowOf(app).nextStartedService }.forEach {
                // Each queued start intent is taken off the shadow queue, built into a service of
                // the class it names and given one start command, until the queue is empty.
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().startCommand(0, 1)
            }
            settle()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // NATIVE graphics mode makes draw render real pixels into a bitmap the size of the
                // decor view's layout.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("Screenshot: target/app-screen.png\nTexts on screen:")
            compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::printTexts)
        }
    }

    /** Idle, then a few seconds for answers from the server to reach the screen. */
    private fun settle() {
        // Six rounds of idling plus half a second each give about three seconds for network
        // replies. The final idle lets the last reply's recomposition finish.
        repeat(6) {
            compose.waitForIdle()
            Thread.sleep(500)
        }
        compose.waitForIdle()
    }

    private fun printTexts(node: SemanticsNode) {
        // Editable text is printed in brackets to tell field contents apart from plain labels.
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [${it.text}]") }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  ${it.text}") }
        node.children.forEach(::printTexts)
    }
}
