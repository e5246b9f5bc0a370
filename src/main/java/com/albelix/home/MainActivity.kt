/*
 * Shows a full-screen page holding only the app's name, centred; a login or a finished basket
 * payment lands here.
 */
package com.albelix.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.albelix.uofgsport.R

/** The app's home, which a login and the end of a basket payment lead to. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The Box fills the window, so Center alignment places the single Text in the middle
            // of the screen.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.app_name)) }
        }
    }
}
