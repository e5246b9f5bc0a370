package com.albelix.v2.login.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import a1.ContentLambda;

import ag.AppConfig;

import androidx.activity.compose.ComponentActivityKt;
import androidx.core.view.c0_2;
import androidx.core.view.m2_2;
import androidx.core.view.n2_2;
import androidx.core.view.p2_2;

import com.fasterxml.jackson.databind.util.h_2;
import com.albelix.utils.BaseActivity;

import d5.a_2;

import z0.o_2;

/**
 * Login screen that sets up the system bars before it installs its Compose content.
 */
public final class MagicLineLoginActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        h_2.w(getWindow(), false);
        boolean isEnabled = AppConfig.get().isEnabled();
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        c0_2 keyboardController = new c0_2(decorView);
        // Pick the insets controller implementation for the running API level
        int sdkInt = Build.VERSION.SDK_INT;
        a_2 insetsController;
        if (sdkInt >= 35) {
            insetsController = new p2_2(window, keyboardController);
        } else if (sdkInt >= 30) {
            insetsController = new n2_2(window, keyboardController);
        } else {
            insetsController = new m2_2(window, keyboardController);
        }
        // When the config flag is on, both p and o receive false. When it is off, both receive
        // true.
        boolean lightBars = !isEnabled;
        insetsController.p(lightBars);
        insetsController.o(lightBars);
        // The content is set only after the bar settings above have been applied.
        ComponentActivityKt.setContent(this, null, o_2.composableLambdaInstance(-2042550432, true, new ContentLambda(this, 16)));
    }
}
