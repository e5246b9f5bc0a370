package apptheme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Spacing {
    val standardPadding: Dp = 16.dp
}

/** The app's one theme. */
object ThemeProvider {
    val theme = AppTheme()
}

fun getTheme(): AppTheme = ThemeProvider.theme
