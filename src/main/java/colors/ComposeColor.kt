package colors

import androidx.compose.ui.graphics.Color

/** The Compose colour of an ARGB int. */
fun composeColor(argb: Int): Color = Color(argb)
