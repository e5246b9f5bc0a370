/*
 * Holds a single shared composable lambda, created once at class load with key 1485774051 and
 * tracking turned off. The getter hands out that same instance to every caller.
 */
package com.albelix.v2.sessionDetail.subviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaBody;

public final class SessionDetailComposables {

    public static final SessionDetailComposables INSTANCE = new SessionDetailComposables();
    private static Function2<Composer, Integer, Object> composableLambda = ComposableLambdaKt.composableLambdaInstance(1485774051, false, new ComposableLambdaBody(24));

    public final Function2<Composer, Integer, Object> getLambda$1485774051$app_release() {
        return composableLambda;
    }
}
