/*
 * Composable body that draws either a four-string summary row in a given color or a navigation bar
 * wired to the sessions view model. Variant 0 passes its four strings to
 * CartScreenKt.CartSummaryRow and variant 1 to MyBookingsScreenKt.BookingSummaryRow. Any other
 * variant builds an MFANavigationBar whose back action is remembered per activity. Its content and
 * action slots are lambdas over the view model, exit handler and state holder. The four Object
 * fields are untyped so one class can hold either payload: the constructor used decides which, and
 * invoke casts them back.
 */
package com.albelix.v2.cart.ui;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.d7_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.albelix.v2.memberShip.ui.ActivityBackAction;
import com.albelix.v2.mybookings.ui.MyBookingsScreenKt;
import com.albelix.v2.sessions.ui.SessionsBarContentLambda;
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract;

import components.NavigationBarKt;

import composables.NavigationBarActionsLambda;

import navigation.ActivityExitHandler;

public final class CartBarLambda implements an.e {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    /**
     * What each slot holds depends on the variant. The first slot is the first string for variants
     * 0 and 1 and the Activity otherwise, and the other three slots follow the same pattern.
     */
    public final Object first;
    public final long color;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always sets variant 2, so invoke takes the default branch, which expects these typed objects
     * in the slots.
     */
    public CartBarLambda(Activity activity, long color, SessionsViewModelContract viewModel, ActivityExitHandler exitHandler, d7_2 stateHolder) {
        variant = 2;
        this.first = activity;
        this.color = color;
        this.second = viewModel;
        this.third = exitHandler;
        this.fourth = stateHolder;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    String firstText = (String) first;
                    String secondText = (String) second;
                    String thirdText = (String) third;
                    String fourthText = (String) fourth;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = a4_2.a(1);
                    CartScreenKt.CartSummaryRow(firstText, secondText, thirdText, fourthText, color, composer, flags);
                    return mm.v0_2.INSTANCE;
                }
            case 1:
                {
                    String firstText = (String) first;
                    String secondText = (String) second;
                    String thirdText = (String) third;
                    String fourthText = (String) fourth;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = a4_2.a(1);
                    MyBookingsScreenKt.BookingSummaryRow(firstText, secondText, thirdText, fourthText, color, composer, flags);
                    return mm.v0_2.INSTANCE;
                }
            default:
                {
                    Activity activity = (Activity) first;
                    SessionsViewModelContract viewModel = (SessionsViewModelContract) second;
                    ActivityExitHandler exitHandler = (ActivityExitHandler) third;
                    d7_2 stateHolder = (d7_2) fourth;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    // The navigation bar is emitted only when composerImpl.S accepts the low flag
                    // bit and the changed test. That test is false only when the low two bits
                    // equal 2. Otherwise composerImpl.U() is called.
                    boolean changed = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        // The back action is cached in the composition. A new
                        // ActivityBackAction(activity, 1) is created only on first use or when a
                        // different activity instance arrives, so recompositions with the same
                        // activity reuse one object.
                        boolean changedInstance = composerImpl.changedInstance(activity);
                        Object remembered = composerImpl.rememberedValue();
                        if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ActivityBackAction(activity, 1);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The color is boxed into a Color for the bar. Each of the two trailing
                        // slot lambdas is wrapped by z0.o_2.rememberComposableLambda with its own
                        // fixed number, and both read the same view model.
                        NavigationBarKt.MFANavigationBar__trzp_w((an.a_2) remembered,
                                androidx.compose.foundation.layout.e.a(androidx.compose.foundation.layout.f_2.d(Modifier.Companion,
                                0.0F, 10, 0.0F, 0.0F, 13), -6, 0.0F, 2), false, new Color(color),
                                z0.o_2.rememberComposableLambda(-1345666983, true,
                                new SessionsBarContentLambda(viewModel, 2), composerImpl, 54),
                                z0.o_2.rememberComposableLambda(-1706126694, true,
                                new NavigationBarActionsLambda(viewModel, exitHandler, stateHolder, 10), composerImpl,
                                54), composerImpl, 221184, 4);
                    } else {
                        composerImpl.U();
                    }
                    return mm.v0_2.INSTANCE;
                }
        }
    }

    /**
     * Used for variants 0 and 1, which cast all four slots to String. Any other variant sends
     * invoke to the default branch, where a non-null String in the first slot fails the cast to
     * Activity. The int before the variant is not stored.
     */
    public CartBarLambda(String firstText, String secondText, String thirdText, String fourthText, long color, int ignored, int variant) {
        this.variant = variant;
        first = firstText;
        second = secondText;
        third = thirdText;
        fourth = fourthText;
        this.color = color;
    }
}
