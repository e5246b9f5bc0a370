/*
 * Builds tables that map enum ordinals to case numbers for CartAction and SessionBookingState,
 * each filled once in the static block. A slot left at 0 matches no case.
 */
package com.albelix.v2.sessionDetail.viewmodel;

public abstract class SessionDetailSwitchMappings {
    public static final int[] $SwitchMap$com$albelix$v2$sessionDetail$viewmodel$CartAction;
    public static final int[] $SwitchMap$com$albelix$v2$sessionDetail$viewmodel$SessionBookingState;

    static {
        int[] cartActionMapping = new int[CartAction.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing the whole table.
        try {
            cartActionMapping[CartAction.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cartActionMapping[CartAction.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cartActionMapping[CartAction.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$albelix$v2$sessionDetail$viewmodel$CartAction = cartActionMapping;
        // Only CANCELLABLE and BOOKABLE get cases, 1 and 2; NONE and FULL stay 0.
        int[] bookingStateMapping = new int[SessionBookingState.values().length];
        try {
            bookingStateMapping[SessionBookingState.CANCELLABLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            bookingStateMapping[SessionBookingState.BOOKABLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$albelix$v2$sessionDetail$viewmodel$SessionBookingState = bookingStateMapping;
    }
}
