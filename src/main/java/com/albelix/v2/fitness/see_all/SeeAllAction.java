package com.albelix.v2.fitness.see_all;

import h4.e0_2;

import mm.v0_2;

import an.a_2;

/**
 * Click action whose kind picks which navigator call runs.
 */
public final class SeeAllAction implements a_2 {
    public final int kind;
    public final e0_2 navigator;

    public SeeAllAction(e0_2 exitHandler, int i) {
        this.kind = i;
        this.navigator = exitHandler;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls i() and returns v0_2.INSTANCE. Kind 1 returns a's result, and any other
        // kind returns b's result.
        switch (this.kind) {
            case 0:
                this.navigator.i();
                return v0_2.INSTANCE;
            case 1:
                return e0_2.a(this.navigator);
            default:
                return e0_2.b(this.navigator);
        }
    }
}
