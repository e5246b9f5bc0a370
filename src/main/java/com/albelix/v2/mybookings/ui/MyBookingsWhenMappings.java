/*
 * Holds one int table for switching on BookingType, filled once during class initialisation and
 * sized to the enum's current constant count.
 */
package com.albelix.v2.mybookings.ui;

import cards.BookingType;

public abstract class MyBookingsWhenMappings {

    public static final int[] $SwitchMap$booking$BookingType;

    static {
        // Maps enum ordinals to switch labels.
        int[] ordinals = new int[BookingType.values().length];
        try {
            // Only APPOINTMENT gets label 1, and every other ordinal keeps the array default of 0.
            // If the constant is missing at run time, the NoSuchFieldError is ignored so class
            // initialisation still succeeds.
            ordinals[BookingType.APPOINTMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$booking$BookingType = ordinals;
    }
}
