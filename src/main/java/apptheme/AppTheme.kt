package apptheme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** One colour of the theme with the text colour that reads on it; values are ARGB ints. */
class ThemeColor(private val argb: Int, private val text: Int, private val accent: Int) {
    fun argb() = argb
    fun textColor() = text
    fun accentColor() = accent
}

class Spacing(val standardPadding: Dp)

class TintAndShade(val background: Int, val separatorColor: Int)

/** The app's look: the university's blue with white text, a light grey page. */
class AppTheme(
    private val primary: ThemeColor = ThemeColor(0xFF003865.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFB948.toInt()),
    val spacing: Spacing = Spacing(16.dp),
    val tintAndShade: TintAndShade = TintAndShade(0xFFF4F4F4.toInt(), 0xFFDDDDDD.toInt()),
) {
    fun getPrimary() = primary
}

object ThemeProvider {
    val theme = AppTheme()
}

fun getTheme(): AppTheme = ThemeProvider.theme
