/*
 * Shared test helpers that start the server and store its base URL in the app's settings, build a
 * launcher intent carrying a module, and wait for text in Compose.
 */
package com.albelix.testing

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.albelix.module.Module
import org.parceler.Parcels
import stubs.server.StubServer

/** Starts the stub back end on a free loopback port and points the app's base-URL setting at it. */
fun startStubBackend(): StubServer {
    // Port 0 lets the system pick a free port.
    val server = StubServer.start(0)
    ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("settings", Context.MODE_PRIVATE)
        .edit().putString("api_base_url", server.baseUrl()).commit()
    return server
}

/** The intent a launcher gives an activity of [cls] for [module]. */
fun moduleIntent(cls: Class<*>, module: Module?): Intent =
    Intent(ApplicationProvider.getApplicationContext(), cls).apply {
        if (module != null) putExtra("Module_PARCEL_KEY", Parcels.wrap(Module::class.java, module))
    }

/** Waits (up to 10 s) until a node shows [text], then returns it. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.waitFor(text: String, substring: Boolean = false): androidx.compose.ui.test.SemanticsNodeInteraction {
    val matcher = androidx.compose.ui.test.hasText(text, substring)
    // The wait throws on timeout, which fails the test when the text never appears.
    waitUntil(10_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    return onNode(matcher)
}
