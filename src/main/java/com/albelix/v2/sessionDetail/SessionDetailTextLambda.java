/*
 * Which string is drawn depends only on classId: 0 picks the alert's title and any other value
 * picks its message. The chosen string is the first argument of a Text_Nvy7gAk call.
 */
package com.albelix.v2.sessionDetail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;

import an.Function2;
import com.albelix.v2.sessionDetail.viewmodel.ShowScheduleButtonAlert;

import mm.Unit;

/**
 * Composable lambdas showing the alert's title and message.
 */
public final class SessionDetailTextLambda implements Function2 {
    public final int classId;
    /**
     * The alert is read on every run of the content, so the text shows whatever title or message
     * it holds at that moment.
     */
    public final ShowScheduleButtonAlert publicKey;

    public SessionDetailTextLambda(ShowScheduleButtonAlert viewModel, int i) {
        this.classId = i;
        this.publicKey = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        ShowScheduleButtonAlert showAlert = this.publicKey;
        // Only 0 selects the title; 1, 5 or -1 all show the message.
        switch (classId) {
            case 0:
                {
                    int changed = (Integer) p2;
                    // changed 2 makes shouldExecute false, while 0, 1 or 3 make it true.
                    boolean shouldExecute = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composer = (ComposerImpl) (Composer) p1;
                    if (composer.S(flags, shouldExecute)) {
                        int traceMarker = a0_2.a;
                        String title = showAlert.getTitle();
                        // A null title is replaced by "" before the call, so the Text call never
                        // receives null.
                        TextKt.Text_Nvy7gAk(title == null ? "" : title, null, 0L, null, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = (Integer) p2;
                    boolean shouldExecute = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composer = (ComposerImpl) (Composer) p1;
                    if (composer.S(flags, shouldExecute)) {
                        int traceMarker = a0_2.a;
                        String message = showAlert.getMessage();
                        // A null message is replaced by "" in the same way as the title.
                        TextKt.Text_Nvy7gAk(message == null ? "" : message, null, 0L, null, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
