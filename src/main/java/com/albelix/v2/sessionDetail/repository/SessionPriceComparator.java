/*
 * Sorts by getPrice through compareValues, where a null price ranks before any non-null one;
 * elements that are not SessionPriceModel fail the cast.
 */
package com.albelix.v2.sessionDetail.repository;

import com.albelix.v2.sessionDetail.model.SessionPriceModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders session price models by their price.
public final class SessionPriceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SessionPriceModel) first).getPrice(), ((SessionPriceModel) second).getPrice());
    }
}
