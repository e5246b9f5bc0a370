/*
 * Keeps two composable lambda instances and hands them out through getters, so every caller shares
 * the same object. Each instance is built once, when the class loads, from
 * ComposableLambdas.composableLambdaInstance with a fixed integer key and a ComposableLambdaBody.
 */
package com.albelix.v2.memberShip.ui;

import an.ComposeFunction2;
import composables.ComposableLambdaBody;
import composition.ComposableLambdas;

public final class MemberShipComposables {

    public static final MemberShipComposables INSTANCE = new MemberShipComposables();

    private static ComposeFunction2 lambda514761656 =
            ComposableLambdas.composableLambdaInstance(514761656, false, new ComposableLambdaBody(18));

    private static ComposeFunction2 lambdaNeg1682962664 =
            ComposableLambdas.composableLambdaInstance(
                    -1682962664, false, new ComposableLambdaBody(19));

    public final ComposeFunction2 getLambda$_1682962664$app_release() {
        return lambdaNeg1682962664;
    }

    public final ComposeFunction2 getLambda$514761656$app_release() {
        return lambda514761656;
    }
}
