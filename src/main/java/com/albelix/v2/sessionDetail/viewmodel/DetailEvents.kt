package com.albelix.v2.sessionDetail.viewmodel

/** The basket changed. */
object CartUpdatedEvent : SessionDetailUiState()

/** Open the basket. */
object OpenCartEvent : SessionDetailUiState()

/** Whether the session can be booked or cancelled, or is full. */
enum class CartAction { ADD, REMOVE, NONE }
