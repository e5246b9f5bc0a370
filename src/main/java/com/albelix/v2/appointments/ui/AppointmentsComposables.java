package com.albelix.v2.appointments.ui;

/**
 * Singleton holding five composable content values, each built once in a static initialiser by
 * z0.o_2.composableLambdaInstance. Each call passes a distinct integer key, false, and a c0.k made
 * with an index from 5 to 9. Every getter returns the same stored instance on each call, and its
 * name matches the field and key it returns.
 */
public final class AppointmentsComposables {
    public static final AppointmentsComposables INSTANCE = new AppointmentsComposables();
    /**
     * The number in each field name equals the key passed as the first argument, with a leading
     * underscore standing for the minus sign.
     */
    private static an.e _lambda$_883348072 = z0.o_2.composableLambdaInstance(-883348072, false, new c0.k(5));
    private static an.e lambda$1664601433 = z0.o_2.composableLambdaInstance(1664601433, false, new c0.k(6));
    private static an.e _lambda$_137239954 = z0.o_2.composableLambdaInstance(-137239954, false, new c0.k(7));
    private static an.e _lambda$_497699665 = z0.o_2.composableLambdaInstance(-497699665, false, new c0.k(8));
    private static an.e _lambda$_2135035918 = z0.o_2.composableLambdaInstance(-2135035918, false, new c0.k(9));


    public final an.e getLambda$_137239954$app_release() {
        return _lambda$_137239954;
    }


    public final an.e getLambda$_2135035918$app_release() {
        return _lambda$_2135035918;
    }


    public final an.e getLambda$_497699665$app_release() {
        return _lambda$_497699665;
    }


    public final an.e getLambda$_883348072$app_release() {
        return _lambda$_883348072;
    }


    public final an.e getLambda$1664601433$app_release() {
        return lambda$1664601433;
    }
}
