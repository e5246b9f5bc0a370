/*
 * Holds one shared composable lambda, created once when the class initialises and returned by the
 * same getter on every call.
 */
package com.albelix.v2.sessions.ui.subviews;

import androidx.compose.material3.i0_2;

public final class SubviewLambdas {
    public static final SubviewLambdas INSTANCE = new SubviewLambdas();
    private static an.f_2 _lambda$_695982417 = z0.o_2.composableLambdaInstance(-695982417, false, new i0_2(19));

    public final an.f_2 getLambda$_695982417$app_release() {
        return _lambda$_695982417;
    }
}
