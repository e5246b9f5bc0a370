/*
 * Holds the login form as Compose state and runs the sign-in. validate checks the fields and can
 * copy what it finds into the error fields. login posts the trimmed email and the password on the
 * IO dispatcher. Back in the view model's scope it then stores the member profile, saves the
 * credentials and sets loggedIn, or sets loginError from the failure.
 */
package com.albelix.v2.login.viewmodel

import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiRequest
import com.albelix.aws.repository.CredentialsRepository
import errors.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import member.MemberProfile
import org.json.JSONObject
import session.AppSession

/** The login form: email and password, their errors, and the sign-in against the server (POST /api/signin). */
class LoginViewModel : ViewModel() {
    var email by mutableStateOf("")
    var password by mutableStateOf("")
    var emailError by mutableStateOf<String?>(null)
        private set
    var passwordError by mutableStateOf<String?>(null)
        private set
    /** The server's refusal, or a connection problem. */
    var loginError by mutableStateOf<String?>(null)
        private set
    var isLoggingIn by mutableStateOf(false)
        private set
    /** True once the member is signed in. */
    var loggedIn by mutableStateOf(false)
        private set

    /** Whether the form can be sent; with [showErrors] the fields say what is wrong. */
    fun validate(showErrors: Boolean): Boolean {
        // A blank email fails before the pattern check. The pattern is matched against the trimmed
        // text, so surrounding spaces do not make it fail.
        val emailProblem = when {
            email.isBlank() -> "Enter your email address."
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> "Enter a valid email address."
            else -> null
        }
        // The password is checked only for emptiness, so spaces count as content.
        val passwordProblem = if (password.isEmpty()) "Enter your password." else null
        // With showErrors false, the fields keep whatever errors they already show.
        if (showErrors) {
            emailError = emailProblem
            passwordError = passwordProblem
        }
        return emailProblem == null && passwordProblem == null
    }

    fun login() {
        // Set before launching so the button is disabled at once; it is cleared after the request
        // returns, on success or failure.
        isLoggingIn = true
        loginError = null
        viewModelScope.launch {
            // Trimmed once so the request and the saved credentials use the same email.
            val user = email.trim()
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    object : ApiRequest("/api/signin", "POST") {
                        override val bodyText = JSONObject().put("email", user).put("password", password).toString()
                    }.send()
                }
            }
            isLoggingIn = false
            // The answer is parsed as a JSON object, and optString gives an empty string for a
            // missing memberId or name. A failure that is not an ApiError falls back to the
            // exception's own message.
            result.onSuccess { answer ->
                val member = JSONObject(answer)
                AppSession.getInstance().setMemberProfile(MemberProfile(member.optString("memberId"), member.optString("name")))
                CredentialsRepository.getInstance().saveCredentialsAsync(user, password)
                loggedIn = true
            }.onFailure { e ->
                loginError = (e as? ApiError)?.description ?: e.message
            }
        }
    }
}
