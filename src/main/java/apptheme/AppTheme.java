/*
 * Groups the theme's fixed colours and spacing into sub-objects that are built once per AppTheme
 * and read through getters.
 */
package apptheme;

/** The app's look: the university's blue with white text on a light grey page. Colours are ARGB ints. */
public final class AppTheme {
    /**
     * Arguments in order: the colour, the text drawn on it, the UI colour and the highlight.
     */
    private final ThemeColor primary = new ThemeColor(0xFF003865, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFB948);
    /**
     * Arguments: background, separator and UI colour. The UI colour is a separate literal equal to
     * primary's colour, so changing one leaves the other as it is.
     */
    private final TintAndShade tintAndShade = new TintAndShade(0xFFF4F4F4, 0xFFDDDDDD, 0xFF003865);
    private final Spacing spacing = new Spacing();
    private final StatusColors status = new StatusColors();
    /**
     * Secondary repeats the light shades of success and alert from StatusColors as separate
     * literals, so a change to one must be made in both.
     */
    private final Secondary secondary = new Secondary();

    /** A colour in two strengths: a light background and the dark text drawn on it. */
    public static final class Shade {
        private final int light;
        private final int dark;
        /**
         * The constructor is package-private, so only code in apptheme creates shades.
         */
        Shade(int light, int dark) { this.light = light; this.dark = dark; }
        public int getLight() { return light; }
        public int getDark() { return dark; }
    }

    /** The colours of states: warning (amber), success (green), alert (red). */
    public static final class StatusColors {
        private final Shade warning = new Shade(0xFFFFF3D6, 0xFF8A5A00);
        private final Shade success = new Shade(0xFFE3F4E6, 0xFF1B5E20);
        private final Shade alert = new Shade(0xFFFDE4E4, 0xFFB71C1C);
        public Shade getWarning() { return warning; }
        public Shade getSuccess() { return success; }
        public Shade getAlert() { return alert; }
    }

    /** Light tints for success and alert backgrounds. */
    public static final class Secondary {
        public int successTint() { return 0xFFE3F4E6; }
        public int alertTint() { return 0xFFFDE4E4; }
    }

    public ThemeColor getPrimary() { return primary; }
    public StatusColors getStatus() { return status; }
    public Secondary getSecondary() { return secondary; }
    public TintAndShade getTintAndShade() { return tintAndShade; }
    public Spacing getSpacing() { return spacing; }
}
