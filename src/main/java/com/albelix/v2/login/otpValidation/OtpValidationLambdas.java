/*
 * Builds three composable lambdas once, when the class is initialised, and returns them from
 * getters so that every caller shares the same instances. Each is keyed by the integer in its
 * field name and created with false as the second argument.
 */
package com.albelix.v2.login.otpValidation;

import an.e;
import an.f_2;

import androidx.compose.material3.i0_2;

import c0.ComposableLambdaBody;

import z0.o_2;

public final class OtpValidationLambdas {
    public static final OtpValidationLambdas INSTANCE = new OtpValidationLambdas();
    private static f_2 lambda$565298323 = o_2.composableLambdaInstance(565298323, false, new i0_2(10));
    private static e lambda$39172442 = o_2.composableLambdaInstance(39172442, false, new ComposableLambdaBody(14));
    private static e _lambda$_797622501 = o_2.composableLambdaInstance(-797622501, false, new ComposableLambdaBody(15));

    public final e getLambda$_797622501$app_release() {
        return _lambda$_797622501;
    }

    public final e getLambda$39172442$app_release() {
        return lambda$39172442;
    }

    public final f_2 getLambda$565298323$app_release() {
        return lambda$565298323;
    }
}
