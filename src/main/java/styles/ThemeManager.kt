/*
 * Forwards to the theme provider and reads it anew on each access.
 */
package styles

/** The theme under the name the sessions screen uses. */
object ThemeManager {
    val theme get() = apptheme.ThemeProvider.theme
}
