package com.albelix.v2.cart.repository

import api.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The member's basket on the server. */
class CartRepositoryImpl {

    /** How many items the basket of [programId] holds (GET /api/cart). */
    suspend fun fetchCartCount(programId: String): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            val request = ApiRequest("/api/cart")
            if (programId.isNotBlank()) request.addParam("programid", programId)
            request.send()
            request.responseJson().getInt("count")
        }
    }
}
