/*
 * Creates two composable lambdas at class initialisation, each keyed by its integer and created
 * with false as the second argument. Its getters return those same shared instances on every call.
 */
package com.albelix.v2.login.ui;

import an.e;

import c0.ComposableLambdaBody;

import z0.o_2;

public final class LoginUiLambdas {
    public static final LoginUiLambdas INSTANCE = new LoginUiLambdas();
    private static e _lambda$_843992811 = o_2.composableLambdaInstance(-843992811, false, new ComposableLambdaBody(16));
    private static e lambda$1342919797 = o_2.composableLambdaInstance(1342919797, false, new ComposableLambdaBody(17));

    public final e getLambda$_843992811$app_release() {
        return _lambda$_843992811;
    }

    public final e getLambda$1342919797$app_release() {
        return lambda$1342919797;
    }
}
