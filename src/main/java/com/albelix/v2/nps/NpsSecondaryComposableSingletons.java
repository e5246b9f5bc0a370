/*
 * Holds one composable lambda, built once at class load with key -937136728; its getter returns
 * that same instance on each call.
 */
package com.albelix.v2.nps;

import an.Function2;
import z0.ComposableLambdaKt;

/** Singleton holder for a Compose-generated lambda. */
public final class NpsSecondaryComposableSingletons {
    public static final NpsSecondaryComposableSingletons INSTANCE = new NpsSecondaryComposableSingletons();
    /**
     * Built from c0.k with 22, after the 20 and 21 used in NpsComposableSingletons.
     */
    private static Function2 _lambda$_937136728 = ComposableLambdaKt.composableLambdaInstance(-937136728, false, new c0.k(22));

    public final Function2 getLambda$_937136728$app_release() {
        return _lambda$_937136728;
    }
}
