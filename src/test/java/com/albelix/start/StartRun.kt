package com.albelix.start

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import com.albelix.module.MFBookingModule
import com.albelix.module.SessionModule
import com.albelix.v2.mybookings.ui.MyBookingsActivity
import com.albelix.testing.moduleIntent
import com.albelix.testing.startStubBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the stub back end, launches -Dstart.activity with the
 * intent a launcher gives it (-Dstart.module adds a module: id:name:classType, or id:name:programme for
 * My Bookings), prints the text on
 * screen and saves a PNG screenshot to app/target/start/. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = startStubBackend()
        val activity = Class.forName(System.getProperty("start.activity"))
        val module = System.getProperty("start.module")?.split(":")?.let {
            if (activity == MyBookingsActivity::class.java) MFBookingModule(it[0], it[1], it[2]) else SessionModule(it[0], it[1], it[2])
        }
        ActivityScenario.launch<android.app.Activity>(moduleIntent(activity, module)).use {
            val textOf = { rule.onAllNodes(SemanticsMatcher("text") { true }).fetchSemanticsNodes()
                .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
            val settle = System.currentTimeMillis() + 3000
            rule.waitUntil(10_000) { System.currentTimeMillis() > settle }
            println("---- screen of ${activity.simpleName} ----")
            textOf().forEach(::println)
            val png = File("target/start/${activity.simpleName}.png").apply { parentFile.mkdirs() }
            png.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("---- screenshot: ${png.absolutePath} ----")
        }
        server.stop()
    }
}
