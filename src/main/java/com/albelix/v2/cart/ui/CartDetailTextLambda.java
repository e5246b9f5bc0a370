/*
 * Composable body that shows one line of text from a dialog message: the title for variants 0, 2
 * and 4, and the message body for 1, 3 and any other value. Every branch runs the same flag test.
 * When the test passes, it hands the chosen string, or an empty string if it is null, to
 * Text_Nvy7gAk without adding any styling. The repeated variants produce identical output and
 * differ only in the number a caller passes.
 */
package com.albelix.v2.cart.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;

import messages.DialogMessage;
import messages.UserMessage;

import mm.v0_2;

public final class CartDetailTextLambda implements an.e {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    /**
     * Read through its UserMessage type below. That assignment compiles only because DialogMessage
     * is usable as a UserMessage, which supplies the title and message fields.
     */
    public final DialogMessage message;

    public CartDetailTextLambda(DialogMessage message, int variant) {
        this.variant = variant;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        boolean fallback = false;
        UserMessage userMessage = message;
        // Variants 0, 2 and 4 read title and the rest read message. For example, 5 and -1 both
        // land in the default branch and show the message body.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    // changed is false only when the low two bits of the flags equal 2, as with
                    // flags 2, 6 or 10. Together with the low bit, it decides through
                    // composerImpl.S whether the text is emitted or composerImpl.U() is called.
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        String title = userMessage.title;
                        // A null title becomes "", so an empty Text is still emitted rather than a
                        // null being passed.
                        TextKt.Text_Nvy7gAk(title == null ? "" : title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            // Body-text counterpart of variant 0.
            case 1:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        String text = userMessage.message;
                        // A null body is shown as an empty string, just as titles are.
                        TextKt.Text_Nvy7gAk(text == null ? "" : text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            // Same output as variant 0.
            case 2:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        String title = userMessage.title;
                        TextKt.Text_Nvy7gAk(title == null ? "" : title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            // Same output as variant 1.
            case 3:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        String text = userMessage.message;
                        TextKt.Text_Nvy7gAk(text == null ? "" : text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            // Same output as variants 0 and 2.
            case 4:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        String title = userMessage.title;
                        TextKt.Text_Nvy7gAk(title == null ? "" : title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
            // Catches 5 and every other unlisted value, including negatives, and shows the body
            // text like variants 1 and 3.
            default:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    boolean changed = (intValue & 3) != 2 ? true : fallback;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, changed)) {
                        int marker = a0_2.a;
                        String text = userMessage.message;
                        TextKt.Text_Nvy7gAk(text == null ? "" : text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.U();
                    }
                    return v0_2.INSTANCE;
                }
        }
    }
}
