/*
 * Holds one ARGB colour together with its text, UI and highlight colours, all fixed at
 * construction.
 */
package apptheme;

/** One colour of the theme, with the colours drawn on it. */
public final class ThemeColor {
    private final int argb;
    private final int textColor;
    private final int uiColor;
    private final int highlightColor;

    public ThemeColor(int argb, int textColor, int uiColor, int highlightColor) {
        this.argb = argb;
        this.textColor = textColor;
        this.uiColor = uiColor;
        this.highlightColor = highlightColor;
    }

    public int argb() { return argb; }
    /**
     * Returns the same value as argb.
     */
    public int getColor() { return argb; }
    /** The colour's dark shade, for text on light tints. */
    public int dark() { return 0xFF002040; }
    public int getTextColor() { return textColor; }
    public int getUiColor() { return uiColor; }
    public int getHighlightColor() { return highlightColor; }
}
