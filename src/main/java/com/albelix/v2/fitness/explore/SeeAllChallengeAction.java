package com.albelix.v2.fitness.explore;

import h4.e0_2;

import mm.v0_2;

import xj.ChallengeRoute;

import zj.Challenge;

import an.a_2;

/**
 * Click action for one challenge that opens the see-all challenge route. Both switch branches
 * build the same route, so every kind value behaves alike.
 */
public final class SeeAllChallengeAction implements a_2 {
    public final int kind;
    public final Challenge challenge;
    public final e0_2 navigator;

    public SeeAllChallengeAction(Challenge challenge, e0_2 exitHandler, int i) {
        this.kind = i;
        this.challenge = challenge;
        this.navigator = exitHandler;
    }

    @Override
    public final Object invoke() {
        Challenge challenge = this.challenge;
        switch (this.kind) {
            case 0:
                Integer cid = challenge.getId();
                String name = challenge.getName();
                // The route is key/name/id. For example, name Run and id 7 give the key followed
                // by "/Run/7". A null name or id is appended as the text null.
                e0_2.g(this.navigator, ChallengeRoute.SEE_ALL_CHALLENGE.getKey() + "/" + name + "/" + cid, null, 6);
                return v0_2.INSTANCE;
            default:
                Integer id2 = challenge.getId();
                String name2 = challenge.getName();
                e0_2.g(this.navigator, ChallengeRoute.SEE_ALL_CHALLENGE.getKey() + "/" + name2 + "/" + id2, null, 6);
                return v0_2.INSTANCE;
        }
    }
}
