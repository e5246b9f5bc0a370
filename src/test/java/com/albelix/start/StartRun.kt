/*
 * Runs one screen by hand under Robolectric with native graphics, so captureToImage can draw real
 * pixels. Each of the two launch paths sets a display name and a close action. After that, the
 * common tail waits a fixed time, prints every text on screen, writes a screenshot named after the
 * screen, runs the close action and stops the server.
 */
package com.albelix.start

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import com.albelix.mfmodules.presentation.ui.PushSettingsScreen
import com.albelix.mfmodules.presentation.viewmodel.PushSettingsViewModel
import com.albelix.module.MFBookingModule
import com.albelix.module.SessionModule
import com.albelix.notifications.data.repository.PushSettingsRepository
import com.albelix.testing.moduleIntent
import com.albelix.testing.startStubBackend
import com.albelix.v2.mybookings.ui.MyBookingsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the stub back end, launches -Dstart.activity with the
 * intent a launcher gives it (-Dstart.module adds a module: id:name:classType, or id:name:programme for
 * My Bookings), or with -Dstart.screen=push-settings shows the push settings screen in a plain
 * activity; then prints the text on screen and saves a PNG screenshot to app/target/start/.
 * Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = startStubBackend()
        val name: String
        val close: () -> Unit
        if (System.getProperty("start.screen") == "push-settings") {
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            // The view model's repository is built with the activity itself as its Context.
            controller.get().apply { setContent { PushSettingsScreen(viewModel = PushSettingsViewModel(PushSettingsRepository(this))) } }
            name = "PushSettingsScreen"
            close = { controller.pause().stop().destroy() }
        } else {
            val activity = Class.forName(System.getProperty("start.activity"))
            // The module property is split on colons, and fewer than three parts throws
            // IndexOutOfBoundsException. Without the property, no module extra is sent.
            val module = System.getProperty("start.module")?.split(":")?.let {
                // The class comparison picks the module type, so only MyBookingsActivity gets an
                // MFBookingModule.
                if (activity == MyBookingsActivity::class.java) MFBookingModule(it[0], it[1], it[2]) else SessionModule(it[0], it[1], it[2])
            }
            val scenario = ActivityScenario.launch<android.app.Activity>(moduleIntent(activity, module))
            name = activity.simpleName
            close = { scenario.close() }
        }
        val settle = System.currentTimeMillis() + 3000
        // The condition turns true only after the three-second settle, well inside the ten-second
        // limit, so this is a fixed wait of about three seconds.
        rule.waitUntil(10_000) { System.currentTimeMillis() > settle }
        println("---- screen of $name ----")
        // The matcher accepts every node, and nodes without text contribute an empty list.
        rule.onAllNodes(SemanticsMatcher("text") { true }).fetchSemanticsNodes()
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.forEach(::println)
        // The path is relative to the working directory, and mkdirs creates the folder if it is
        // missing.
        val png = File("target/start/$name.png").apply { parentFile.mkdirs() }
        png.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot: ${png.absolutePath} ----")
        close()
        server.stop()
    }
}
