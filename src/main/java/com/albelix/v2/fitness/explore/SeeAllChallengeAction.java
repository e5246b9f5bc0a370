package com.albelix.v2.fitness.explore;

import android.net.Uri;

import androidx.navigation.NavController;

import kotlin.Unit;

import xj.ChallengeRoute;

import zj.Challenge;

import kotlin.jvm.functions.Function0;

/**
 * Click action for one challenge that opens the see-all challenge route. Both switch branches
 * build the same route, so every kind value behaves alike.
 */
public final class SeeAllChallengeAction implements Function0<Unit> {
    public final int kind;
    public final Challenge challenge;
    public final NavController navigator;

    public SeeAllChallengeAction(Challenge challenge, NavController exitHandler, int i) {
        this.kind = i;
        this.challenge = challenge;
        this.navigator = exitHandler;
    }

    @Override
    public final Unit invoke() {
        Challenge challenge = this.challenge;
        switch (this.kind) {
            case 0:
                Integer cid = challenge.getId();
                String name = challenge.getName();
                // The route is key/name/id, the name URI-encoded. For example, name Run and id 7 give
                // the key followed by "/Run/7". A null name or id is appended as the text null.
                this.navigator.navigate(ChallengeRoute.SEE_ALL_CHALLENGE.getKey() + "/" + Uri.encode(name) + "/" + cid, null, null);
                return Unit.INSTANCE;
            default:
                Integer id2 = challenge.getId();
                String name2 = challenge.getName();
                this.navigator.navigate(ChallengeRoute.SEE_ALL_CHALLENGE.getKey() + "/" + Uri.encode(name2) + "/" + id2, null, null);
                return Unit.INSTANCE;
        }
    }
}
