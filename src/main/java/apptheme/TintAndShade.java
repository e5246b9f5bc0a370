/*
 * Stores the background, separator and UI colours it is given, with getters that alias some of
 * them.
 */
package apptheme;

/** The neutral colours: page background, separators, and the colour of surfaces that carry the brand. */
public final class TintAndShade {
    private final int background;
    private final int separatorColor;
    private final int uiColor;

    public TintAndShade(int background, int separatorColor, int uiColor) {
        this.background = background;
        this.separatorColor = separatorColor;
        this.uiColor = uiColor;
    }

    public int getBackground() { return background; }
    /**
     * Surface and background are the same value.
     */
    public int getSurface() { return background; }
    /**
     * Divider and separator are the same value.
     */
    public int getDivider() { return separatorColor; }
    /**
     * A fixed literal, not one of the constructor arguments.
     */
    public int lightTint() { return 0xFFECEFF3; }
    public int getSeparatorColor() { return separatorColor; }
    public int getUiColor() { return uiColor; }
}
