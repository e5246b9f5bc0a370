package cartmodel

import com.albelix.mfClass.model.MFEventScheduleButtons

/** A basket line: the session, its time and price, the button that removes it, and where tapping leads. */
data class CartItem(
    val title: String,
    val dateTime: String,
    val price: String,
    val priceAmount: Double?,
    val removeAction: MFEventScheduleButtons?,
    val detailEnabled: Boolean,
    val detailNavigationItemId: String?,
)
