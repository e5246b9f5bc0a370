/*
 * Holds two composable lambdas, each built once when the class loads; every getter call returns
 * that same instance.
 */
package com.albelix.v2.nps;

import an.Function2;
import z0.ComposableLambdaKt;

/** Singleton holder for Compose-generated lambdas. */
public final class NpsComposableSingletons {
    public static final NpsComposableSingletons INSTANCE = new NpsComposableSingletons();
    /**
     * Each key equals the number in its field name, where an underscore marks a negative key, as
     * in -1852650916.
     */
    private static Function2 _lambda$_1852650916 = ComposableLambdaKt.composableLambdaInstance(-1852650916, false, new c0.k(20));
    private static Function2 _lambda$_2069516423 = ComposableLambdaKt.composableLambdaInstance(-2069516423, false, new c0.k(21));

    public final Function2 getLambda$_1852650916$app_release() {
        return _lambda$_1852650916;
    }

    public final Function2 getLambda$_2069516423$app_release() {
        return _lambda$_2069516423;
    }
}
