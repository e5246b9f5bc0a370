package com.albelix.v2.appointments.ui;

/**
 * Singleton exposing two an.f_2 values, each created once at class initialisation by
 * z0.o_2.composableLambdaInstance. They are built from material3 i0_2 instances made with 3 and 4,
 * each under its own integer key.
 */
public final class MaterialAppointmentComposables {
    public static final MaterialAppointmentComposables INSTANCE = new MaterialAppointmentComposables();
    private static an.f_2 _lambda$_1041622969 = z0.o_2.composableLambdaInstance(-1041622969, false, new androidx.compose.material3.i0_2(3));
    private static an.f_2 _lambda$_215810555 = z0.o_2.composableLambdaInstance(-215810555, false, new androidx.compose.material3.i0_2(4));


    /**
     * Returns the same stored instance on every call, as does the getter below.
     */
    public final an.f_2 getLambda$_1041622969$app_release() {
        return _lambda$_1041622969;
    }


    public final an.f_2 getLambda$_215810555$app_release() {
        return _lambda$_215810555;
    }
}
