package com.albelix.v2.fitness.see_all;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action whose kind picks which navigator call runs.
 */
public final class SeeAllAction implements Function0<Object> {
    public final int kind;
    public final NavController navigator;

    public SeeAllAction(NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Kind 0 pops the back stack and returns Unit. Kind 1 returns navigateUp's result, and
        // any other kind returns popBackStack's result.
        switch (this.kind) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                return this.navigator.navigateUp();
            default:
                return this.navigator.popBackStack();
        }
    }
}
