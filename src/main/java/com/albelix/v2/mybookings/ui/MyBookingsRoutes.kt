/*
 * Builds the route with the flag as a query value, e.g. true gives
 * myBookings?fromCartAfterPaymentSuccess=true.
 */
package com.albelix.v2.mybookings.ui

/** The My Bookings route of the sessions graph. */
object MyBookingsRoutes {
    fun route(fromCartAfterPaymentSuccess: Boolean) = "myBookings?fromCartAfterPaymentSuccess=$fromCartAfterPaymentSuccess"
}
