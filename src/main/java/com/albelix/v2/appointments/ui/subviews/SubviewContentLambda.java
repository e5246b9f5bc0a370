/*
 * Draws one of six small tinted pieces of UI, chosen by the variant number, and gives each the
 * single color this instance holds. Variants 0, 2 and 4, and any value outside 0 to 4, pass the
 * color to a composable from another screen's code. Variant 1 draws a trash icon of size 20 with
 * the content description "Remove". Variant 3 draws one fixed line of text in a medium-weight
 * Manrope style. The instance is used as an an.e, whose invoke receives a Composer and an Integer
 * of flags.
 */
package com.albelix.v2.appointments.ui.subviews;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.a4_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.h0_2;

import com.albelix.uofgsport.R;
import com.albelix.v2.cart.ui.CartScreenKt;
import com.albelix.v2.occupancyTrend.ui.OccupancyTrendScreenKt;
import com.albelix.v2.sessionDetail.subviews.SessionDetailSubviewsKt;

import f2.e0_2;

import mm.v0_2;

import app.text.saver.u1_2;

import theme.AppTypography;

public final class SubviewContentLambda implements an.e {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    /**
     * Color used by every branch, either handed to the delegate composable or used as the icon or
     * text color.
     */
    public final long color;

    public SubviewContentLambda(int variant, long color) {
        this.variant = variant;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        boolean fallback = false;
        long color = this.color;
        // Any variant outside 0 to 4, including negatives, falls to the default branch and draws
        // the session content.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    SubviewComponentsKt.TintedContent(color, composer, a4_2.a(1));
                    return v0_2.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    // changed is false only when the low two bits of the flags equal 2. For
                    // example, flags 6 give 6 & 3 = 2, so false, while flags 0 or 7 give 0 or 3,
                    // so true. This value and the low bit go to composerImpl.S. If it returns true
                    // the icon is emitted; otherwise composerImpl.U() is called and nothing is
                    // drawn on this pass.
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        // painterResource loads the trash drawable. The color field becomes the
                        // icon tint and "Remove" its content description.
                        IconKt.Icon_ww6aTOc_3(r1.f_2.painterResource(R.drawable.trash, composerImpl, 6), "Remove",
                                SizeKt.size_3ABfNKs(Modifier.Companion, 20), this.color, composerImpl,
                                432, 0);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    CartScreenKt.CartTintedContent(color, composer, a4_2.a(1));
                    return v0_2.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    // Same flag test as variant 1, written without the false fallback, which gives
                    // the same result.
                    boolean changed = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        AppTypography.INSTANCE.getClass();
                        // The style is rebuilt on every drawing pass: the manrope_medium_file font
                        // becomes the family, e0_2.d(12) and e0_2.d(16) give the size and line
                        // height, and the weight is medium. All of these are packed into u1_2.
                        FontFamily fontFamily = FontFamilyKt.FontFamily(h0_2.a(R.font.manrope_medium_file));
                        long fontSize = e0_2.d(12);
                        FontWeight medium = FontWeight.Companion.getMedium();
                        long lineHeight = e0_2.d(16);
                        u1_2 textStyle = new u1_2(0L, fontSize, medium, null, fontFamily, 0L, 0, 0, lineHeight, 16646105);
                        // The fixed string is drawn in this instance's color with the style built
                        // above.
                        TextKt.Text_Nvy7gAk("me@mail.com", null, this.color, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, textStyle, composerImpl, 6, 0, 131066);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    OccupancyTrendScreenKt.OccupancyTintedContent(color, composer, a4_2.a(1));
                    return v0_2.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    SessionDetailSubviewsKt.SessionTintedContent(color, composer, a4_2.a(1));
                    return v0_2.INSTANCE;
                }
        }
    }

    /**
     * Second constructor with the color as the first argument. The middle int is not stored, so
     * both constructors produce the same state for the same color and variant.
     */
    public SubviewContentLambda(long color, int ignored, int variant) {
        this.variant = variant;
        this.color = color;
    }
}
