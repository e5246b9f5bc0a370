/*
 * Implements a Compose content lambda that renders one of several navigation-style buttons, all
 * wired to the same $onClick callback, with the variant field fixed at construction choosing the
 * form. The (int, Function0) constructor always produces variant 1, while the (Function0, int,
 * byte) constructor accepts any variant. Values 0 through 6 have their own case, and any other
 * value falls to the default. Every variant except 1 reads the incoming change flags and either
 * emits its button or calls skipToGroupEnd, while variant 1 delegates to
 * CartComposables.BackIconButton. SpotBookingScreenLambda builds variant 0 as the navigation icon
 * of its top app bar.
 */
package com.albelix.mfClass.spotbooking;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.a0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;

import buttons.BackButton;

import com.albelix.v2.cart.ui.CartComposables;
import com.albelix.v2.login.ui.LoginUiLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.participants.ui.ParticipantListComposables;

public final class SpotBookingButtonLambda implements Function2 {
    // Selects which composable body invoke renders.
    public final int variant;
    /**
     * Click callback passed to whichever button the chosen variant renders.
     */
    public final Function0 $onClick;

    /**
     * Builds the variant-1 instance, so invoke delegates to CartComposables.BackIconButton.
     */
    public SpotBookingButtonLambda(int ignoredVariant, Function0 onClick) {
        variant = 1;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        boolean falseFlag = false;
        Composer composer = (Composer) composerArg;
        Integer changedBoxed = (Integer) changedArg;
        switch (variant) {
            case 0:
                {
                    int changed = changedBoxed;
                    // True unless the low two bits of the flags equal 2. For example, changed 0
                    // gives 0 != 2, which is true; changed 2 gives false; changed 3 gives 3 != 2,
                    // which is true. This value and the low bit go to composerImpl.S, whose result
                    // decides between rendering the button and calling skipToGroupEnd.
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When S returns false, skipToGroupEnd skips the rest of this group rather
                    // than emitting the button again.
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        // The icon comes from a static field in SpotBookingLambdas, so every
                        // variant-0 button receives the same lambda instance instead of building a
                        // new one.
                        Function2 icon = SpotBookingLambdas.INSTANCE.getLambda$1307219219$app_release();
                        IconButtonKt.IconButton($onClick, null, false, null, null, null, icon, composerImpl, 1572864, 62);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Unboxing through getClass makes a null flags argument throw a
                    // NullPointerException. The caller's flag value is not forwarded; a fixed 1
                    // passed through updateChangedFlags goes to BackIconButton instead.
                    changedBoxed.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    CartComposables.BackIconButton($onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = changedBoxed;
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        // Same layout as variant 0, but the icon lambda comes from LoginUiLambdas.
                        Function2 icon = LoginUiLambdas.INSTANCE.getLambda$1342919797$app_release();
                        IconButtonKt.IconButton($onClick, null, false, null, null, null, icon, composerImpl, 1572864, 62);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = changedBoxed;
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        // Variants 3 to 6 behave identically: each builds this modifier from
                        // Modifier.Companion and 12, then renders MFABackButton with it and the
                        // click callback.
                        Modifier modifier = PaddingKt.d(Modifier.Companion, 12, 0.0F, 0.0F, 0.0F, 14);
                        BackButton.MFABackButton($onClick, modifier, false, composerImpl, 48, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int changed = changedBoxed;
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        Modifier modifier = PaddingKt.d(Modifier.Companion, 12, 0.0F, 0.0F, 0.0F, 14);
                        BackButton.MFABackButton($onClick, modifier, false, composerImpl, 48, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int changed = changedBoxed;
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        Modifier modifier = PaddingKt.d(Modifier.Companion, 12, 0.0F, 0.0F, 0.0F, 14);
                        BackButton.MFABackButton($onClick, modifier, false, composerImpl, 48, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int changed = changedBoxed;
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        Modifier modifier = PaddingKt.d(Modifier.Companion, 12, 0.0F, 0.0F, 0.0F, 14);
                        BackButton.MFABackButton($onClick, modifier, false, composerImpl, 48, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = changedBoxed;
                    boolean shouldCompose = (changed & 3) != 2 ? true : falseFlag;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceBit, shouldCompose)) {
                        int marker = a0_2.a;
                        // Modifier order matters here: padding 16 comes first, then size 40, then
                        // the circle clip. The clip therefore fits the 40-unit box inside the
                        // padding, not the padded area.
                        Modifier clipped = ClipKt.clip(SizeKt.size_3ABfNKs(PaddingKt.padding_3ABfNKs(Modifier.Companion,
                                16), 40), RoundedCornerShapeKt.getCircleShape());
                        Color.Companion.getClass();
                        Modifier withBackground = BackgroundKt.a(clipped, Color.a(0.8F, Color.b));
                        Function2 icon = ParticipantListComposables.INSTANCE.getLambda$_1821353613$app_release();
                        // Unlike variants 0 and 2, which pass null in this position, this call
                        // passes the built modifier as the second argument.
                        IconButtonKt.IconButton($onClick, withBackground, false, null, null, null, icon, composerImpl, 1572864, 60);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor that stores any variant; values outside 0 to 6 render the circular
     * default button.
     */
    public SpotBookingButtonLambda(Function0 onClick, int variant, byte marker) {
        this.variant = variant;
        $onClick = onClick;
    }
}
