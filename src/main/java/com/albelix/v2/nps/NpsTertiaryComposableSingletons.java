/*
 * Holds one composable lambda with the positive key 1924687346, created once at class load and
 * returned as the same instance by its getter.
 */
package com.albelix.v2.nps;

import an.Function2;
import z0.ComposableLambdaKt;

/** Singleton object holding a Compose-generated lambda. */
public final class NpsTertiaryComposableSingletons {
    public static final NpsTertiaryComposableSingletons INSTANCE = new NpsTertiaryComposableSingletons();
    private static Function2 lambda$1924687346 = ComposableLambdaKt.composableLambdaInstance(1924687346, false, new c0.k(23));

    public final Function2 getLambda$1924687346$app_release() {
        return lambda$1924687346;
    }
}
