package com.albelix.v2.sessionDetail.viewmodel

/**
 * Suspend wrapper passing the slot reference unchanged to fetchPrice.
 */
internal suspend fun SessionDetailsViewModel.fetchPriceFor(slotReference: String) {
    fetchPrice(slotReference)
}
