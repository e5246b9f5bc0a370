/*
 * The parsed server price response and the flat model the detail lists. The repository copies each
 * level's inCentre price, its id as programId, and the shared currency into one SessionPriceModel.
 */
package com.albelix.v2.sessionDetail.model

/** The server's prices of a session: one level per user type, in one currency. */
class GSGoSessionPrice(val currency: String?, val priceLevels: List<PriceLevel>) {
    class PriceLevel(val id: String?, val userType: String?, val price: Price)
    class Price(val inCentre: Double?)
}

/** One price of a session as the detail shows it. */
data class SessionPriceModel(
    val price: Double?,
    val currency: String?,
    val programId: String?,
    val userType: String? = null,
)
