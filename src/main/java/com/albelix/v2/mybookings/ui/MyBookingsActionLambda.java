/*
 * Packs the arguments for one of four deferred actions into a single Function0, and kind picks the
 * branch that invoke runs. The actions are: leave the bookings screen either for the main activity
 * or by finishing or going back, apply and acknowledge a settings payload, or perform an exit
 * action. The shared subject, host and flag fields change meaning with kind. Each constructor must
 * therefore pair kind with matching types, or the casts in invoke throw ClassCastException.
 */
package com.albelix.v2.mybookings.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.albelix.utils.BaseActivity;

import go.SettingsPayload;
import go.SettingsSync;

import navigation.ActivityExitHandler;
import navigation.ExitHandler;
import navigation.ExitParams;

public final class MyBookingsActionLambda implements Function0<Unit> {

    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object host;

    /**
     * Meant for kinds 0 and 1 only. Any other kind would cast the Context subject to a settings
     * session or an exit action.
     */
    public MyBookingsActionLambda(boolean flag, Context context,
                                  Object host, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.subject = context;
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                Context ctx = (Context) subject;
                Activity activity = (BaseActivity) host;
                // When flag is true, MyBookingsNavigation opens the main activity; otherwise the
                // BaseActivity host is finished.
                if (flag) {
                    MyBookingsNavigation.navigateToMainActivity(ctx);
                } else {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context ctx = (Context) subject;
                ExitHandler exitHandler = (ActivityExitHandler) host;
                // Same choice as kind 0, but the false case goes back through the exit handler
                // instead of finishing an activity.
                if (flag) {
                    MyBookingsNavigation.navigateToMainActivity(ctx);
                } else {
                    exitHandler.navigateBack();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SettingsSync.SettingsSyncSession session = (SettingsSync.SettingsSyncSession) subject;
                SettingsPayload payload = (SettingsPayload) host;
                session.applyAndAckSettings(flag, payload);
                return Unit.INSTANCE;
            }
            // Kind 3 and every larger value land here, so subject must be an exit action and host
            // its ExitParams.
            default:
                ((ExitHandler.ExitHandlerAction) subject).perform((ExitParams) host, flag);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 3, which invoke reaches through its default branch.
     */
    public MyBookingsActionLambda(ExitHandler.ExitHandlerAction action, ExitParams params, boolean isSuccess) {
        this.kind = 3;
        this.subject = action;
        this.host = params;
        this.flag = isSuccess;
    }

    public MyBookingsActionLambda(SettingsSync.SettingsSyncSession session, boolean success, SettingsPayload payload) {
        this.kind = 2;
        this.subject = session;
        this.flag = success;
        this.host = payload;
    }
}
