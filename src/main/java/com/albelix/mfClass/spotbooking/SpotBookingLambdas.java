/*
 * Holds three composable lambdas that static initializers create once and getters hand out, so
 * every caller receives the same instance. Each is made by
 * ComposableLambdaKt.composableLambdaInstance with a fixed key, tracking off, and a
 * SingletonContentLambda built with 1, 2 or 3. SpotBookingButtonLambda variant 0 reads the first
 * getter to supply its icon.
 */
package com.albelix.mfClass.spotbooking;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.SingletonContentLambda;

import kotlin.jvm.functions.Function2;

public final class SpotBookingLambdas {
    public static final SpotBookingLambdas INSTANCE = new SpotBookingLambdas();
    private static Function2 lambda$1307219219 = ComposableLambdaKt.composableLambdaInstance(1307219219, false, new SingletonContentLambda(1));
    private static Function2 lambda$1774202308 = ComposableLambdaKt.composableLambdaInstance(1774202308, false, new SingletonContentLambda(2));
    private static Function2 lambda$1528620333 = ComposableLambdaKt.composableLambdaInstance(1528620333, false, new SingletonContentLambda(3));

    public final Function2 getLambda$1307219219$app_release() {
        return lambda$1307219219;
    }

    public final Function2 getLambda$1528620333$app_release() {
        return lambda$1528620333;
    }

    public final Function2 getLambda$1774202308$app_release() {
        return lambda$1774202308;
    }
}
