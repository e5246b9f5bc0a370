/*
 * Keeps one composable lambda, built once when the class loads under the fixed key -1821353613
 * with tracking off, so getContentLambda returns the same instance on every call.
 */
package app.participants.ui;

import functions.ComposeFunction2;
import kotlinx.coroutines.g0_2;
import lambdas.ComposableLambdas;

public final class ParticipantListComposables {
    public static final ParticipantListComposables INSTANCE = new ParticipantListComposables();

    private static ComposeFunction2 contentLambda = ComposableLambdas.composableLambdaInstance(-1821353613, false, new g0_2(12));

    public final ComposeFunction2 getContentLambda() {
        return contentLambda;
    }
}
