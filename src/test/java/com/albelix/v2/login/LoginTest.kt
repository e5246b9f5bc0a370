/*
 * Tests the login screen and LoginViewModel's validation. Each test launches
 * MagicLineLoginActivity against the StubServer, and logIn types only non-empty values into the
 * fields found by their labels, then presses the button. The UI tests cover three outcomes:
 * success finishes the activity and starts MainActivity, a refused password shows the server's
 * message, and an empty field is caught before any request.
 */
package com.albelix.v2.login

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.albelix.home.MainActivity
import com.albelix.testing.startStubBackend
import com.albelix.testing.waitFor
import com.albelix.v2.login.ui.MagicLineLoginActivity
import com.albelix.v2.login.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = startStubBackend()
    private lateinit var scenario: ActivityScenario<MagicLineLoginActivity>

    @Before
    fun setUp() {
        scenario = ActivityScenario.launch(MagicLineLoginActivity::class.java)
    }

    @After
    fun tearDown() {
        scenario.close()
        server.stop()
    }


    private fun logIn(email: String, password: String) {
        // An empty value leaves its field untouched, which is how a test leaves a field blank.
        if (email.isNotEmpty()) rule.onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
        if (password.isNotEmpty()) rule.onNode(hasSetTextAction() and hasText("Password")).performTextInput(password)
        rule.onNode(hasText("Log in") and hasClickAction()).performClick()
    }

    @Test
    fun aValidLoginOpensTheHome() {
        logIn("member@uofg.test", "Pass1234")
        // onActivity runs on the main thread, so the flag is read there, and the wait ends once
        // the activity is finishing.
        rule.waitUntil(10_000) { var done = false; scenario.onActivity { done = it.isFinishing }; done }
        scenario.onActivity { assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className) }
    }

    @Test
    fun aWrongPasswordShowsTheServersRefusal() {
        logIn("member@uofg.test", "wrong")
        rule.waitFor("The email or password is not correct.")
    }

    @Test
    fun anEmptyFieldShowsItsErrorAndSendsNothing() {
        server.stop() // a request would now end in a connection problem
        logIn("", "Pass1234")
        rule.waitFor("Enter your email address.")
        rule.waitForIdle()
        // No connection message and an unfinished activity together show that validation stopped
        // the request.
        assertTrue(rule.onAllNodes(hasText("Connection problem", substring = true)).fetchSemanticsNodes().isEmpty())
        scenario.onActivity { assertFalse(it.isFinishing) }
    }

    @Test
    fun validationRules() {
        val vm = LoginViewModel()
        // Both fields are empty, so both errors are set.
        assertFalse(vm.validate(true))
        assertEquals("Enter your email address.", vm.emailError)
        assertEquals("Enter your password.", vm.passwordError)
        vm.email = "not-an-email"
        vm.password = "x"
        // Invalid input still fails validation when errors are not shown.
        assertFalse(vm.validate(false))
        assertEquals("Enter your email address.", vm.emailError) // unchanged without showErrors
        // Once errors are shown, the email error names the bad format. A one-character password is
        // accepted, as the nulls below show.
        assertFalse(vm.validate(true))
        assertEquals("Enter a valid email address.", vm.emailError)
        vm.email = " member@uofg.test "
        // The surrounding spaces do not stop the address from validating.
        assertTrue(vm.validate(true))
        assertNull(vm.emailError)
        assertNull(vm.passwordError)
    }
}
