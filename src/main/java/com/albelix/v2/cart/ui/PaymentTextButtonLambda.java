/*
 * Composable body that draws a text button for a payment template, in one of three versions chosen
 * by the variant. Variant 0, variant 1 and any other value choose the three versions in that
 * order. Each version caches a j0_2 click handler over the shared dialog state, built with its own
 * final argument of 12, 22 or 26. Each labels the button with a PaymentTemplateTextLambda over the
 * template, using its own variant of 1, 3 or 5.
 */
package com.albelix.v2.cart.ui;

import androidx.compose.foundation.text.j0_2;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.l2_2;

import com.albelix.mfClass.model.MFPaymentTemplate;

import mm.v0_2;

public final class PaymentTextButtonLambda implements an.e {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    /**
     * Shared by all three handlers. Only the handler built on first use captures it, because later
     * passes reuse the cached object.
     */
    public final l2_2 dialogState;
    public final MFPaymentTemplate template;

    public PaymentTextButtonLambda(l2_2 dialogState, MFPaymentTemplate template, int variant) {
        this.variant = variant;
        this.dialogState = dialogState;
        this.template = template;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        boolean fallback = false;
        MFPaymentTemplate template = this.template;
        l2_2 dialogState = this.dialogState;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    // changed is false only when the low two bits of the flags equal 2.
                    // composerImpl.S uses it and the low bit to decide between emitting the button
                    // and calling composerImpl.U().
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        Object remembered = composerImpl.rememberedValue();
                        // No input is compared here: the handler is created only when the slot is
                        // empty. A later, different dialogState at the same place therefore keeps
                        // the first handler.
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new j0_2(dialogState, 12);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The cached j0_2 is the button's onClick. The label lambda is remembered
                        // under its own fixed number for each variant.
                        ButtonKt.TextButton((an.a_2) remembered, null, false, null, null, null, null, null, null,
                                z0.o_2.rememberComposableLambda(969841887, true, new PaymentTemplateTextLambda(template, 1),
                                        composerImpl, 54), composerImpl, 805306374, 510);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            // Same caching as variant 0, with final argument 22 for the handler
                            // and label variant 3.
                            remembered = new j0_2(dialogState, 22);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ButtonKt.TextButton((an.a_2) remembered, null, false, null, null, null, null, null, null,
                                z0.o_2.rememberComposableLambda(106558648, true, new PaymentTemplateTextLambda(template, 3),
                                        composerImpl, 54), composerImpl, 805306374, 510);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            // Any variant other than 0 or 1, including negatives, lands here.
            default:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            // Final argument 26 for the handler and label variant 5, with the same
                            // empty-slot caching rule.
                            remembered = new j0_2(dialogState, 26);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ButtonKt.TextButton((an.a_2) remembered, null, false, null, null, null, null, null, null,
                                z0.o_2.rememberComposableLambda(1198561507, true, new PaymentTemplateTextLambda(template, 5),
                                        composerImpl, 54), composerImpl, 805306374, 510);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
        }
    }
}
