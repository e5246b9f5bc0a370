package com.albelix.v2.sessionDetail.viewmodel

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.module.Module
import com.albelix.v2.sessionDetail.model.SessionPriceModel
import com.albelix.v2.sessions.model.SessionListItemPresentable

/**
 * Data class representing the UI state for a session details screen.
 */
data class SessionDetailsUiState(
    val session: SessionListItemPresentable,
    val module: Module?,
    val prices: List<SessionPriceModel>? = null,
    val hasTriedFetchingPrice: Boolean = false,
    val bookableStatus: SessionBookingState = SessionBookingState.NONE,
    val cartAction: CartAction = CartAction.NONE,
    val scheduleButtons: List<MFEventScheduleButtons>? = null,
    val showCartButton: Boolean = false,
    val cartButtonText: String = "",
    val showBookButton: Boolean = false,
    val bookButtonText: String = ""

)
