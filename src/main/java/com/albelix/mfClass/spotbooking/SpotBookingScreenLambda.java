/*
 * Implements a Compose content lambda that renders a screen header from a stored title and close
 * callback, with the variant choosing the form. Variant 0 builds a Material3 TopAppBar whose title
 * is a SpotBookingTitleLambda and whose navigation icon is a variant-0 SpotBookingButtonLambda, so
 * closing runs through that button's IconButton. Variants 1 and 2 draw MFANavigationBar. Every
 * other variant, including the 3 set by the (int, Function0, String) constructor, delegates to
 * CartComposables.TitleBar. Only that default path skips the change-flag check.
 */
package com.albelix.mfClass.spotbooking;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import com.albelix.v2.cart.ui.CartComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import navigation.NavigationBarComponents;

public final class SpotBookingScreenLambda implements Function2 {
    // Selects which composable body invoke renders.
    public final int variant;
    public final String $title;
    public final Function0 $onClose;

    /**
     * Builds the variant-3 instance; 3 has no case of its own, so it reaches the default branch
     * and CartComposables.TitleBar.
     */
    public SpotBookingScreenLambda(int ignoredVariant, Function0 onClose, String title) {
        variant = 3;
        this.$title = title;
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Both fields are final, so these locals and the later this.$ reads in cases 1 and 2 see
        // the same values.
        Function0 onClose = this.$onClose;
        String title = this.$title;
        boolean falseFlag = false;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        // rememberComposableLambda keeps each wrapper under its fixed key across
                        // recompositions, so the title and icon lambdas are not rebuilt every time
                        // the bar recomposes.
                        ComposableLambda titleContent = ComposableLambdaKt.rememberComposableLambda(767771059, true, new SpotBookingTitleLambda(title, 0), composerImpl, 54);
                        // The navigation icon is a variant-0 button lambda, which renders an
                        // IconButton that calls onClose and shows the shared icon from
                        // SpotBookingLambdas.
                        ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-1162730767, true, new SpotBookingButtonLambda(onClose, 0, (byte) 0), composerImpl,
                                54);
                        TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                        Color.Companion.getClass();
                        long contentColor;
                        // The assignment inside the argument list sets contentColor to Color.b and
                        // passes it as both the third and fourth color arguments, so those two
                        // slots always match; Color.e fills the first.
                        AppBarKt.TopAppBar_GHTll3U(titleContent, null, navigationIcon, null, 0.0F, null,
                                topAppBarDefaults.topAppBarColors_5tl4gsc(Color.e, 0L, contentColor = Color.b, contentColor, 0L, 0L, composerImpl, 3462, 50), null, composerImpl,
                                390, 186);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        // Passes the title as stored, so a null title reaches MFANavigationBar
                        // unchanged; variant 2 is the one that substitutes an empty string.
                        NavigationBarComponents.MFANavigationBar_cE_mTA8(this.$title, this.$onClose, null, false, false, null, null, 0, composerImpl, 0, 252);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        // A null title becomes an empty string; for example, null renders an empty
                        // header, while "Book" passes through as is.
                        NavigationBarComponents.MFANavigationBar_cE_mTA8(title == null ? "" : title, this.$onClose, null, false, false, null, null, 0,
                                composerImpl, 0, 252);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Delegates without checking the flags; the boxed value is only null-checked,
                    // and a fixed 1 passed through updateChangedFlags goes to TitleBar.
                    CartComposables.TitleBar(title, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor: 0, 1 and 2 select their own cases, and any other value uses TitleBar.
     */
    public SpotBookingScreenLambda(String title, Function0 onClose, int variant, byte marker) {
        this.variant = variant;
        $title = title;
        $onClose = onClose;
    }
}
