/*
 * Four booking states in a fixed ordinal order. getEntries returns one list built from values() at
 * class load and shared by every caller.
 */
package com.albelix.v2.sessionDetail.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionBookingState {
    NONE,
    BOOKABLE,
    CANCELLABLE,
    FULL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
