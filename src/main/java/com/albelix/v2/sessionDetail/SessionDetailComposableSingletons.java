/*
 * Holds four composable lambdas that take three parameters. Each is created once at class load
 * from an i0_2 with an int from 11 to 14, and its getter returns that same object every time.
 */
package com.albelix.v2.sessionDetail;

import androidx.compose.material3.i0_2;

import an.Function3;
import z0.ComposableLambdaKt;

/**
 * Lambda wrappers cached as singleton objects.
 */
public final class SessionDetailComposableSingletons {
    public static final SessionDetailComposableSingletons INSTANCE = new SessionDetailComposableSingletons();
    private static Function3 _lambda$_274113362 = ComposableLambdaKt.composableLambdaInstance(-274113362, false, new i0_2(11));
    private static Function3 _lambda$_959880980 = ComposableLambdaKt.composableLambdaInstance(-959880980, false, new i0_2(12));
    private static Function3 lambda$2033373897 = ComposableLambdaKt.composableLambdaInstance(2033373897, false, new i0_2(13));
    /**
     * Labels the case-0 button in SessionDetailButtonLambda. The 2033373897 and -959880980 lambdas
     * label the two buttons in SessionDetailContentLambda.
     */
    private static Function3 lambda$337350538 = ComposableLambdaKt.composableLambdaInstance(337350538, false, new i0_2(14));

    public final Function3 getLambda$_274113362$app_release() {
        return _lambda$_274113362;
    }

    public final Function3 getLambda$_959880980$app_release() {
        return _lambda$_959880980;
    }

    public final Function3 getLambda$2033373897$app_release() {
        return lambda$2033373897;
    }

    public final Function3 getLambda$337350538$app_release() {
        return lambda$337350538;
    }
}
