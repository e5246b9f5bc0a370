package com.albelix.v2.sessionDetail;

import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionDetailActionLambda implements Function0<Unit> {
    public final int classId;
    public final SessionDetailsViewModel publicKey;

    public SessionDetailActionLambda(SessionDetailsViewModel mutableStateCache, int i) {
        this.classId = i;
        this.publicKey = mutableStateCache;
    }

    @Override
    public final Unit invoke() {
        switch (this.classId) {
            case 0:
                this.publicKey.clearLicenseUserMessage();
                return Unit.INSTANCE;
            case 1:
                this.publicKey.clearLicenseUserMessage();
                return Unit.INSTANCE;
            case 2:
                this.publicKey.clearScheduleButtonAlert();
                return Unit.INSTANCE;
            default:
                this.publicKey.clearScheduleButtonAlert();
                return Unit.INSTANCE;
        }
    }
}
