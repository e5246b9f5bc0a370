/*
 * Checks under Robolectric that AppInfo, built on the application context, produces the version
 * text "Version 1.0 (1)".
 */
package com.albelix.v2.profile

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInfoTest {
    @Test
    fun versionTextShowsNameAndCodeFromTheManifest() {
        assertEquals("Version 1.0 (1)", AppInfo(ApplicationProvider.getApplicationContext()).getAppVersionText())
    }
}
