/*
 * Holds two composable lambdas, each created once at class load with its own fixed key, tracking
 * off and a g0_2 body built from 13 or 14. Each getter therefore returns the same instance every
 * time.
 */
package app.participants.ui;

import functions.ComposeFunction2;
import kotlinx.coroutines.g0_2;
import lambdas.ComposableLambdas;

public final class ParticipantSheetComposables {
    public static final ParticipantSheetComposables INSTANCE = new ParticipantSheetComposables();

    private static ComposeFunction2 sheetLambda = ComposableLambdas.composableLambdaInstance(-1277114603, false, new g0_2(13));
    private static ComposeFunction2 emptyLambda = ComposableLambdas.composableLambdaInstance(1254935978, false, new g0_2(14));

    public final ComposeFunction2 getSheetLambda() {
        return sheetLambda;
    }

    public final ComposeFunction2 getEmptyLambda() {
        return emptyLambda;
    }
}
