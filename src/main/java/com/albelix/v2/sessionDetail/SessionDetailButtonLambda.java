/*
 * Composable content that draws one TextButton whose click handler wraps the held l2_2 state. A
 * classId of 0 labels the button with a SessionDetailComposableSingletons lambda, and any other
 * value labels it with one from SessionsComposableSingletons. The handler is kept in the
 * composer's remembered slot, so it is created once and reused across recompositions.
 */
package com.albelix.v2.sessionDetail;

import androidx.compose.foundation.text.j0_2;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.l2_2;

import com.albelix.v2.sessions.ui.SessionsComposableSingletons;

import an.Function0;
import an.Function2;
import mm.Unit;

public final class SessionDetailButtonLambda implements Function2 {
    public final int classId;
    /**
     * Passed to the j0_2 click handler together with a fixed int: 21 in case 0 and 25 otherwise.
     */
    public final l2_2 publicKey;

    public SessionDetailButtonLambda(l2_2 state, int i) {
        this.classId = i;
        this.publicKey = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        l2_2 state = this.publicKey;
        switch (classId) {
            case 0:
                {
                    int changed = (Integer) p2;
                    // p2 is the changed int. Its two low bits decide shouldExecute and its lowest
                    // bit becomes flags: changed 2 gives false and 0, while changed 3 gives true
                    // and 1.
                    boolean shouldExecute = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composer = (ComposerImpl) (Composer) p1;
                    if (composer.S(flags, shouldExecute)) {
                        int traceMarker = a0_2.a;
                        Object onClick = composer.rememberedValue();
                        // The handler is only created while the slot is still empty. There is no
                        // changedInstance check here, unlike in SessionDetailContentLambda, so a
                        // stored handler is kept as it is.
                        if (onClick == Composer.Companion.getEmpty()) {
                            onClick = new j0_2(state, 21);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                                SessionDetailComposableSingletons.INSTANCE.getLambda$337350538$app_release(), composer,
                                805306374, 510);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            // Every classId other than 0 lands here.
            default:
                {
                    int changed = (Integer) p2;
                    boolean shouldExecute = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composer = (ComposerImpl) (Composer) p1;
                    if (composer.S(flags, shouldExecute)) {
                        int traceMarker = a0_2.a;
                        Object onClick = composer.rememberedValue();
                        if (onClick == Composer.Companion.getEmpty()) {
                            onClick = new j0_2(state, 25);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                                SessionsComposableSingletons.INSTANCE.getLambda$_1884150091$app_release(), composer,
                                805306374, 510);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
