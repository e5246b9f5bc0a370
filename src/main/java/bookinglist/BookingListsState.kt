package bookinglist

import cards.CardItem

/** The three lists of My Bookings. */
data class BookingListsState(
    val upcoming: List<CardItem> = emptyList(),
    val past: List<CardItem> = emptyList(),
    val waiting: List<CardItem> = emptyList(),
)
