/*
 * Draws the login form over a LoginViewModel taken from the composition's owner, so its state
 * survives recomposition. Field edits write straight into the view model's state, and the errors
 * it sets are shown under the fields. Once loggedIn turns true, the effect starts MainActivity and
 * finishes the given activity, so back does not return to the form.
 */
package com.albelix.v2.login.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albelix.home.MainActivity
import com.albelix.v2.login.viewmodel.LoginViewModel

/** The login form; a successful login opens the home and closes the form. */
@Composable
fun LoginScreen(activity: Activity) {
    val vm: LoginViewModel = viewModel()
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on loggedIn, so the effect runs again when the flag flips; the run with false does
    // nothing.
    LaunchedEffect(vm.loggedIn) {
        if (vm.loggedIn) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text("Log in", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // The error text appears only after validate(true) has set it, and typing alone does not
        // clear it.
        OutlinedTextField(
            value = vm.email, onValueChange = { vm.email = it }, label = { Text("Email") },
            isError = vm.emailError != null, supportingText = { vm.emailError?.let { Text(it) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), modifier = Modifier.fillMaxWidth(),
        )
        // Masked input; the password is kept exactly as typed, with no trimming.
        OutlinedTextField(
            value = vm.password, onValueChange = { vm.password = it }, label = { Text("Password") },
            isError = vm.passwordError != null, supportingText = { vm.passwordError?.let { Text(it) } },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), modifier = Modifier.fillMaxWidth(),
        )
        // Failure text from the last attempt, cleared when a new login starts.
        vm.loginError?.let { Text(it, color = Color(0xFFC62828)) }
        // The button hides the keyboard, then logs in when the form is valid.
        Button(onClick = {
            keyboard?.hide()
            if (vm.validate(true)) vm.login()
        }, enabled = !vm.isLoggingIn, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) { Text("Log in") }
    }
}
