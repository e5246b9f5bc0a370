package apptheme;

/** The app's look: the university's blue with white text on a light grey page. Colours are ARGB ints. */
public final class AppTheme {
    private final ThemeColor primary = new ThemeColor(0xFF003865, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFB948);
    private final TintAndShade tintAndShade = new TintAndShade(0xFFF4F4F4, 0xFFDDDDDD, 0xFF003865);
    private final Spacing spacing = new Spacing();

    public ThemeColor getPrimary() { return primary; }
    public TintAndShade getTintAndShade() { return tintAndShade; }
    public Spacing getSpacing() { return spacing; }
}
