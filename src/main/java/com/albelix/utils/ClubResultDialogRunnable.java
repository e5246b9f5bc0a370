/*
 * Shows a one-button alert dialog that reports the outcome of adding a club, taking its title and
 * message from string resources through the activity held by the given handler. The result type
 * fixed at construction picks the success texts or the error texts. run() builds and shows the
 * dialog, so it must execute on the activity's UI thread.
 */
package com.albelix.utils;

import android.app.AlertDialog;

import com.albelix.info.AddClubHandler;
import com.albelix.uofgsport.R;

public final class ClubResultDialogRunnable implements Runnable {
    public final AddClubHandler handler;
    public final int resultType;

    public ClubResultDialogRunnable(AddClubHandler handler, int resultType) {
        this.resultType = resultType;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Only 0 selects the success texts. Every other value, including negative ones, falls
        // through to the error dialog.
        switch (resultType) {
            case 0: {
                // handler.activity must be a BaseActivity, or this cast throws ClassCastException
                // before any dialog appears.
                BaseActivity baseActivity = (BaseActivity) handler.activity;
                String title = baseActivity.getString(R.string.add_club_success_title);
                String message = baseActivity.getString(R.string.add_club_success_message);
                AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                builder.setTitle(title);
                builder.setMessage(message);
                // A null listener leaves the button with its default behaviour, which is to
                // dismiss the dialog.
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
                return;
            }
            default: {
                BaseActivity baseActivity = (BaseActivity) handler.activity;
                String title = baseActivity.getString(R.string.add_club_error_title);
                String message = baseActivity.getString(R.string.add_club_error_message);
                AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
                return;
            }
        }
    }
}
