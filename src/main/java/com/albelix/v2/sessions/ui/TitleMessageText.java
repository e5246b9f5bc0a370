/*
 * Draws one line of alert text as a composable. The text is read from the ShowScheduleButtonAlert
 * given at construction each time invoke runs, so a changed title or message on that object
 * appears on the next call. Both branches decide whether to draw in the same way: a boolean
 * derived from the flag word and the word's lowest bit go to S, and U is called when S returns
 * false.
 */
package com.albelix.v2.sessions.ui;

import androidx.compose.material3.md_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.x_2;

import com.albelix.v2.sessions.viewmodel.ShowScheduleButtonAlert;

import mm.v0_2;

/** Shows the alert's title (index 0) or its message (any other index). */
public final class TitleMessageText implements an.e {
    public final int index;
    public final ShowScheduleButtonAlert alert;

    public TitleMessageText(ShowScheduleButtonAlert showScheduleButtonAlert, int i) {
        this.index = i;
        this.alert = showScheduleButtonAlert;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        boolean shouldCompose = true;
        ShowScheduleButtonAlert showScheduleButtonAlert = this.alert;
        switch (i) {
            case 0:
                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The flag turns false only when the word's two low bits are binary 10. For
                // example, a word of 6 (binary 110) gives false, while 7 gives true.
                if ((intValue & 3) == 2) {
                    shouldCompose = false;
                }
                x_2 composerImpl = (x_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    int marker = a0_2.a;
                    // A missing title becomes an empty string, so the text call never receives
                    // null.
                    String title = showScheduleButtonAlert.getTitle();
                    md_2.Text_Nvy7gAk(title == null ? "" : title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                break;
            default:
                androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    shouldCompose = false;
                }
                x_2 composerImpl2 = (x_2) composer2;
                if (composerImpl2.S(intValue2 & 1, shouldCompose)) {
                    int marker2 = a0_2.a;
                    // The message gets the same null-to-empty substitution as the title.
                    String message = showScheduleButtonAlert.getMessage();
                    md_2.Text_Nvy7gAk(message == null ? "" : message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.U();
                }
                break;
        }
        return v0_2.INSTANCE;
    }
}
