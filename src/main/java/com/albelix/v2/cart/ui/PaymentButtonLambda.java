/*
 * Composable body that draws either the whole cart content or a text button that starts a payment
 * template's flow. Variant 0 is set only by the constructor that takes the cart state; it forwards
 * the state, two actions and colors to CartScreenKt.CartContent. Variant 1 and any other value
 * draw a TextButton whose click handler is a b1_2 built from the context or activity, launcher,
 * template and dialog state. That handler is cached in the composition and rebuilt when the first
 * three inputs change. The button label comes from PaymentTemplateTextLambda over the same
 * template.
 */
package com.albelix.v2.cart.ui;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.core.b1_2;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.l2_2;

import com.albelix.mfClass.model.MFPaymentTemplate;

import mm.v0_2;

import state.CartUiState;

import theme.AppColors;

public final class PaymentButtonLambda implements an.e {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    /**
     * The four slots hold the ui state, two actions and colors for variant 0. For the button
     * variants they hold the context or activity, the payment template, the launcher and the
     * dialog state.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Meant for the button variants. Variant 0 would cast the context to CartUiState, and variants
     * 2 and up, as well as negatives, cast the first slot to Activity. Only variant 1 works with a
     * plain Context.
     */
    public PaymentButtonLambda(Context context, MFPaymentTemplate template, androidx.activity.compose.q_2 launcher, l2_2 dialogState, int variant) {
        this.variant = variant;
        first = context;
        second = template;
        third = launcher;
        fourth = dialogState;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        boolean fallback = false;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    CartUiState uiState = (CartUiState) first;
                    an.a_2 firstAction = (an.a_2) second;
                    an.a_2 secondAction = (an.a_2) third;
                    AppColors colors = (AppColors) fourth;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    CartScreenKt.CartContent(uiState, firstAction, secondAction, colors, composer, a4_2.a(1));
                    return v0_2.INSTANCE;
                }
            case 1:
                {
                    Context context = (Context) first;
                    MFPaymentTemplate template = (MFPaymentTemplate) second;
                    androidx.activity.compose.q_2 launcher = (androidx.activity.compose.q_2) third;
                    l2_2 dialogState = (l2_2) fourth;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        // Bitwise | rather than || keeps all three changedInstance calls running
                        // on every pass. Each call records its argument in the composer, so
                        // short-circuiting would skip a recording and leave later comparisons out
                        // of step. dialogState is not compared, so a new dialogState on its own
                        // keeps the cached handler.
                        boolean inputsChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(template)
                                | composerImpl.changedInstance(launcher);
                        Object remembered = composerImpl.rememberedValue();
                        MFPaymentTemplate rememberedTemplate;
                        // On reuse, the cached handler is kept and only the template is copied.
                        // Either way, the label below gets the current template.
                        if (!inputsChanged && remembered != Composer.Companion.getEmpty()) {
                            rememberedTemplate = template;
                        } else {
                            // Built with final argument 7. The default branch builds the same kind
                            // of object from an Activity with final argument 8.
                            remembered = new b1_2(context, launcher, rememberedTemplate = template, dialogState, 7);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The cached b1_2 is the button's onClick. The label lambda is remembered
                        // under its own fixed number.
                        ButtonKt.TextButton((an.a_2) remembered, null, false, null, null, null, null, null, null,
                                z0.o_2.rememberComposableLambda(-183785990, true,
                                        new PaymentTemplateTextLambda(rememberedTemplate, 2), composerImpl, 54),
                                composerImpl, 805306368, 510);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            default:
                {
                    // Needs an Activity in the first slot; a plain Context here throws
                    // ClassCastException.
                    Activity activity = (Activity) first;
                    MFPaymentTemplate template = (MFPaymentTemplate) second;
                    androidx.activity.compose.q_2 launcher = (androidx.activity.compose.q_2) third;
                    l2_2 dialogState = (l2_2) fourth;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        boolean inputsChanged = composerImpl.changedInstance(activity) | composerImpl.changedInstance(template)
                                | composerImpl.changedInstance(launcher);
                        Object remembered = composerImpl.rememberedValue();
                        // Same caching rule as variant 1: the handler is rebuilt on first use or
                        // when the activity, template or launcher instance changes.
                        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                            b1_2 onClick = new b1_2(activity, launcher, template, dialogState, 8);
                            composerImpl.updateRememberedValue(onClick);
                            remembered = onClick;
                        }
                        ButtonKt.TextButton((an.a_2) remembered, null, false, null, null, null, null, null, null,
                                z0.o_2.rememberComposableLambda(-1143855835, true,
                                        new PaymentTemplateTextLambda(template, 4), composerImpl, 54),
                                composerImpl, 805306368, 510);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
        }
    }

    /**
     * The trailing int is not stored. variant is always 0, so invoke forwards to CartContent.
     */
    public PaymentButtonLambda(CartUiState uiState, an.a_2 firstAction, an.a_2 secondAction, AppColors colors, int ignoredVariant) {
        variant = 0;
        this.first = uiState;
        second = firstAction;
        this.third = secondAction;
        this.fourth = colors;
    }
}
