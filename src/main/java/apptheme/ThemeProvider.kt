/*
 * Holds the single AppTheme instance and adds Compose colours on top of its ARGB ints.
 */
package apptheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Spacing {
    val standardPadding: Dp = 16.dp
}

/** The app's one theme. */
object ThemeProvider {
    /**
     * Built once, on first use of the object; getTheme and AppSettings read this same instance.
     */
    val theme = AppTheme()
}

fun getTheme(): AppTheme = ThemeProvider.theme

/** The colour of cards on the page. */
fun AppTheme.cardColor(): Color = Color.White

/** The colour of main text (titles, times). */
fun AppTheme.textPrimary(): Color = Color(primary.dark())

/** The colour of quieter text (places, empty states, inactive tabs). */
fun AppTheme.textTertiary(): Color = Color(0xFF6B7280)
