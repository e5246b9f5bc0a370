/*
 * Implements a Compose content lambda that renders a text-bearing element from a stored string and
 * color, with the variant choosing the form. Variant 0 delegates to
 * SpotBookingComposables.LabelText. Variant 1 draws the default Close icon, using the string as
 * its content description and the color as its tint. Any other variant draws the string as Text in
 * the manrope_medium_file font resource. Variants 1 and above check the change flags and call
 * skipToGroupEnd when told not to compose, while variant 0 always delegates.
 */
package com.albelix.mfClass.spotbooking;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.a0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.albelix.uofgsport.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppFonts;

public final class SpotBookingIconTextLambda implements Function2 {
    // Selects which composable body invoke renders.
    public final int variant;
    public final String $text;
    /**
     * Packed Compose color held as a long; depending on the variant, it serves as the label color,
     * the icon tint or the text color.
     */
    public final long $color;

    /**
     * Builds the variant-0 instance, which always delegates to LabelText.
     */
    public SpotBookingIconTextLambda(int ignoredVariant, String text, long color) {
        variant = 0;
        $text = text;
        $color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        boolean falseFlag = false;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The boxed flags are only unboxed as a null check; LabelText receives a fixed
                    // 1 passed through updateChangedFlags, not the caller's flags.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    SpotBookingComposables.LabelText($text, $color, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same rule as the other lambdas: shouldCompose is false only when the low two
                    // bits of changed equal 2. For example, changed 6 gives 6 & 3 = 2.
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
                        Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, 20);
                        // $text fills the content-description argument, so the icon carries the
                        // label for accessibility, and the modifier supplies the size of 20.
                        IconKt.Icon_ww6aTOc(close, $text, modifier, $color, composerImpl, 384, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        AppFonts.INSTANCE.getClass();
                        // Loads the font from the app resource and wraps it in a single-font
                        // FontFamily for the style below.
                        FontFamily fontFamily = FontFamilyKt.FontFamily(FontKt.a(R.font.manrope_medium_file));
                        long fontSize = TextUnitKt.d(12);
                        long lineHeight = TextUnitKt.d(16);
                        // The style carries the font family and the values built from 12 and 16
                        // for size and line height; the color is not set here.
                        TextStyle style = new TextStyle(0L, fontSize, null, null, fontFamily, 0L, 0, 0, lineHeight, 16646109);
                        // $color goes to the color argument of Text, which takes precedence over
                        // any color in the style.
                        TextKt.Text_Nvy7gAk($text, null, $color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, style, composerImpl, 0, 0, 131066);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor: 0 and 1 select their own cases, and every other value renders the
     * styled text.
     */
    public SpotBookingIconTextLambda(long color, byte marker, String text, int variant) {
        this.variant = variant;
        $text = text;
        $color = color;
    }
}
