package com.albelix.v2.login.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import a1.ContentLambda;

import ag.AppConfig;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.albelix.utils.BaseActivity;

/**
 * Login screen that sets up the system bars before it installs its Compose content.
 */
public final class MagicLineLoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        boolean isEnabled = AppConfig.get().isEnabled();
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The controller picks the insets implementation for the running API level itself.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        // When the config flag is on, both bars get dark icons off (false). When it is off, both
        // receive true.
        boolean lightBars = !isEnabled;
        insetsController.setAppearanceLightStatusBars(lightBars);
        insetsController.setAppearanceLightNavigationBars(lightBars);
        // The content is set only after the bar settings above have been applied.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-2042550432, true, new ContentLambda(this, 16)));
    }
}
