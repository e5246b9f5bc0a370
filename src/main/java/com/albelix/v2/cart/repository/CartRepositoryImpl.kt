/*
 * Loads the member's basket from GET /api/cart on the IO dispatcher and maps the JSON into
 * display-ready state. Both public calls share load, which adds the programid parameter only when
 * it is not blank. fetchCartCount returns any failure inside its Result. getCart rethrows an
 * ApiError as CartRequestException, keeping its title, description, code, logout flag and grant.
 */
package com.albelix.v2.cart.repository

import api.ApiRequest
import cartmodel.CartItem
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.mfClass.model.MFScheduleItem
import errors.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/** The basket's lines, total and pay buttons. */
class CartState(
    val items: List<CartItem>,
    val formattedTotal: String?,
    val payButtons: List<MFEventScheduleButtons>,
)

/** The member's basket on the server (GET /api/cart). */
class CartRepositoryImpl {

    /** How many items the basket of [programId] holds. */
    suspend fun fetchCartCount(programId: String): Result<Int> = withContext(Dispatchers.IO) {
        runCatching { load(programId).getInt("count") }
    }

    /** The basket of [programId]; a failed request throws [CartRequestException]. */
    suspend fun getCart(programId: String?): CartState = withContext(Dispatchers.IO) {
        val o = try {
            load(programId)
        } catch (e: ApiError) {
            throw CartRequestException(e.title, e.description, e.code, e.requiresForceLogout, e.grantAction)
        }
        val items = o.getJSONArray("items")
        val pay = o.getJSONArray("payButtons")
        // An empty basket gets no total, so "total" is read only when there are items. Otherwise
        // Locale.UK formats, for example, 12.5 as £12.50.
        CartState(
            items = (0 until items.length()).map { cartItem(MFScheduleItem.fromJson(items.getJSONObject(it))) },
            formattedTotal = if (items.length() == 0) null else String.format(Locale.UK, "£%.2f", o.getDouble("total")),
            payButtons = (0 until pay.length()).map { MFEventScheduleButtons.fromJson(pay.getJSONObject(it)) },
        )
    }

    private fun load(programId: String?): JSONObject {
        val request = ApiRequest("/api/cart")
        if (!programId.isNullOrBlank()) request.addParam("programid", programId)
        request.send()
        return request.responseJson()
    }

    private fun cartItem(item: MFScheduleItem): CartItem {
        // Each item gets a new formatter showing weekday, day, month and 24-hour time. It uses the
        // item's site time zone when there is one and the device's default zone otherwise.
        val format = SimpleDateFormat("EEE d MMM, HH:mm", Locale.getDefault()).apply { item.site?.timeZone?.let { timeZone = it } }
        // A missing price shows as £0.00 while priceAmount stays null. Only the first schedule
        // button becomes the remove action, and an item without an id cannot be opened.
        return CartItem(
            title = item.title.orEmpty(),
            dateTime = item.startTime?.let { format.format(it) }.orEmpty(),
            price = String.format(Locale.UK, "£%.2f", item.price ?: 0.0),
            priceAmount = item.price,
            removeAction = item.scheduleButtons?.firstOrNull(),
            detailEnabled = item.id != null,
            detailNavigationItemId = item.id,
        )
    }
}
