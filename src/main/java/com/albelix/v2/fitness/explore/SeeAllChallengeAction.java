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

    public SeeAllChallengeAction(Challenge challenge, NavController navigator, int kind) {
        this.kind = kind;
        this.challenge = challenge;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Integer id = this.challenge.getId();
                String name = this.challenge.getName();
                // The route is key/name/id, the name URI-encoded. For example, name Run and id 7 give
                // the key followed by "/Run/7". A null name or id is appended as the text null.
                this.navigator.navigate(ChallengeRoute.SEE_ALL_CHALLENGE.getKey() + "/" + Uri.encode(name) + "/" + id, null, null);
                return Unit.INSTANCE;
            default:
                this.navigator.navigate(ChallengeRoute.SEE_ALL_CHALLENGE.getKey() + "/" + Uri.encode(this.challenge.getName()) + "/" + this.challenge.getId(), null, null);
                return Unit.INSTANCE;
        }
    }
}
