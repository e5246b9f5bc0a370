/*
 * Composable content bound to a SessionDetailsViewModel, where classId chooses what is drawn. A
 * classId of 0 draws a TextButton that clears the license user message, 1 draws the session date
 * label, and any other value draws a TextButton that clears the schedule button alert. Each
 * button's click is a SessionDetailActionLambda kept in the composer's remembered slot, and the
 * button labels come from SessionDetailComposableSingletons.
 */
package com.albelix.v2.sessionDetail;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;

import com.albelix.v2.sessionDetail.subviews.SessionDetailDateLabelKt;
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel;

import an.Function0;
import an.Function2;
import mm.Unit;

public final class SessionDetailContentLambda implements Function2 {
    public final int classId;
    /**
     * Used both by the click handlers and as the source of the date label's texts.
     */
    public final SessionDetailsViewModel publicKey;

    public SessionDetailContentLambda(SessionDetailsViewModel mutableStateCache, int i) {
        this.classId = i;
        this.publicKey = mutableStateCache;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        SessionDetailsViewModel model = this.publicKey;
        switch (classId) {
            case 0:
                {
                    int changed = (Integer) p2;
                    // In the changed int from p2, the two low bits set shouldExecute, which is
                    // false only when they equal 2, and the lowest bit becomes flags; both are
                    // passed to composer.S.
                    boolean shouldExecute = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composer = (ComposerImpl) (Composer) p1;
                    if (composer.S(flags, shouldExecute)) {
                        int traceMarker = a0_2.a;
                        // changedInstance reports whether the model differs from the one seen last
                        // time at this position, so a handler built for an old view model is
                        // replaced rather than reused.
                        boolean changedInstance = composer.changedInstance(model);
                        Object onClick = composer.rememberedValue();
                        if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                            // Kind 1 selects clearLicenseUserMessage in SessionDetailActionLambda,
                            // which kind 0 would also do.
                            onClick = new SessionDetailActionLambda(model, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                                SessionDetailComposableSingletons.INSTANCE.getLambda$2033373897$app_release(), composer,
                                805306368, 510);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = (Integer) p2;
                    boolean shouldExecute = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composer = (ComposerImpl) (Composer) p1;
                    if (composer.S(flags, shouldExecute)) {
                        int traceMarker = a0_2.a;
                        // Five formatted pieces of the date are read from the model on each run
                        // and passed straight through, with 0 as the last argument.
                        SessionDetailDateLabelKt.SessionDetailDateLabel(model.getFormattedDayOfWeek(),
                                model.getFormattedDay(), model.getDaySuffix(), model.getFormattedMonth(),
                                model.getAccessibilityDateLabel(), composer, 0);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            // Any classId from 2 upward, or below 0, reaches this branch; for example, classId 4
            // builds the kind-2 handler.
            default:
                {
                    int changed = (Integer) p2;
                    boolean shouldExecute = (changed & 3) != 2;
                    int flags = 1 & changed;
                    ComposerImpl composer = (ComposerImpl) (Composer) p1;
                    if (composer.S(flags, shouldExecute)) {
                        int traceMarker = a0_2.a;
                        boolean changedInstance = composer.changedInstance(model);
                        Object onClick = composer.rememberedValue();
                        if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                            // Kind 2 makes the click call clearScheduleButtonAlert.
                            onClick = new SessionDetailActionLambda(model, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                                SessionDetailComposableSingletons.INSTANCE.getLambda$_959880980$app_release(), composer,
                                805306368, 510);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
