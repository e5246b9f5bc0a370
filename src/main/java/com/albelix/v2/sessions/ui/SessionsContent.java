/*
 * Draws one of three parts of the sessions UI for a view model, chosen by the index fixed at
 * construction. Each invoke call gets a composer and an integer flag word. Every branch derives a
 * boolean from that word and passes it, with the word's lowest bit, to S. It draws its content
 * when S returns true and calls U otherwise. Indices 0 and 1 draw a text button whose click
 * handler is a SessionsViewModelAction, and any other index draws a navigation bar title.
 */
package com.albelix.v2.sessions.ui;

import androidx.compose.material3.f2_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.x_2;

import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract;

import mm.v0_2;

/** Composable content picked by index: two alert buttons and the navigation bar title. */
public final class SessionsContent implements an.e {
    /**
     * Picks the branch in invoke: 0 and 1 give buttons, and any other value, negatives included,
     * gives the title.
     */
    public final int index;
    public final SessionsViewModelContract viewModel;

    public SessionsContent(SessionsViewModelContract sessionsViewModelContract, int i) {
        this.index = i;
        this.viewModel = sessionsViewModelContract;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        boolean shouldCompose = true;
        SessionsViewModelContract sessionsViewModelContract = this.viewModel;
        switch (i) {
            case 0:
                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The flag becomes false only when the word's two low bits are exactly binary 10;
                // for example 2 gives false, while 0, 1 and 3 leave it true.
                if ((intValue & 3) == 2) {
                    shouldCompose = false;
                }
                x_2 composerImpl = (x_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    int marker = a0_2.a;
                    boolean changedInstance = composerImpl.changedInstance(sessionsViewModelContract);
                    Object remembered = composerImpl.rememberedValue();
                    // The click handler is kept in the composer's remembered slot so recomposition
                    // reuses one object. It is rebuilt only when the view model instance differs
                    // from the one last recorded, or when nothing has been stored yet.
                    if (changedInstance || remembered == androidx.compose.runtime.v_2.Companion.getEmpty()) {
                        // Action index 3 makes this button call clearLicenseUserMessage on the
                        // view model.
                        remembered = new SessionsViewModelAction(sessionsViewModelContract, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    f2_2.TextButton((an.a_2) remembered, null, false, null, null, null, null, null, null, SessionsComposableSingletons.INSTANCE.getLambda$50056308$app_release(), composerImpl, 805306368, 510);
                } else {
                    composerImpl.U();
                }
                break;
            case 1:
                androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    shouldCompose = false;
                }
                x_2 composerImpl2 = (x_2) composer2;
                if (composerImpl2.S(intValue2 & 1, shouldCompose)) {
                    int marker2 = a0_2.a;
                    boolean changedInstance2 = composerImpl2.changedInstance(sessionsViewModelContract);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changedInstance2 || remembered2 == androidx.compose.runtime.v_2.Companion.getEmpty()) {
                        // Action index 2 makes this button call clearScheduleButtonAlert instead.
                        remembered2 = new SessionsViewModelAction(sessionsViewModelContract, 2);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    f2_2.TextButton((an.a_2) remembered2, null, false, null, null, null, null, null, null, SessionsComposableSingletons.INSTANCE.getLambda$_1301314793$app_release(), composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.U();
                }
                break;
            default:
                androidx.compose.runtime.v_2 composer3 = (androidx.compose.runtime.v_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) == 2) {
                    shouldCompose = false;
                }
                x_2 composerImpl3 = (x_2) composer3;
                if (composerImpl3.S(intValue3 & 1, shouldCompose)) {
                    int marker3 = a0_2.a;
                    // A null module name is shown as an empty title instead of being passed on as
                    // null.
                    String moduleName = sessionsViewModelContract.getModuleName();
                    navbar.NavigationBarComponents.MFANavigationBarDefaultTitle(moduleName == null ? "" : moduleName, null, composerImpl3, 0, 2);
                } else {
                    composerImpl3.U();
                }
                break;
        }
        // Every branch ends here, so the same v0_2.INSTANCE is returned whether content was drawn
        // or skipped.
        return v0_2.INSTANCE;
    }
}
