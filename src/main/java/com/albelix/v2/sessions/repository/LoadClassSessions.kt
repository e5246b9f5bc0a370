/*
 * Builds the module's sessions request from a parameter map and sends it on the caller's thread,
 * then maps every returned schedule item to a session model.
 */
package com.albelix.v2.sessions.repository

import api.ApiRequest
import com.albelix.mfClass.model.MFScheduleItem
import com.albelix.module.Module
import com.albelix.v2.sessions.model.SessionModel

/**
 * GET /api/modules/{module}/sessions with [params] as the query (startDate, endDate, category),
 * on the calling thread; each schedule item is mapped to a row.
 */
internal fun SessionRepositoryImpl.loadClassSessions(params: Map<String, Any?>, module: Module): Result<List<SessionModel>> =
    runCatching {
        val request = ApiRequest("/api/modules/${module.id}/sessions")
        // Null values are skipped, so they send no parameter at all; other values go as their
        // toString().
        params.forEach { (k, v) -> if (v != null) request.addParam(k, v.toString()) }
        request.send()
        val items = request.responseArray()
        (0 until items.length()).map { toSessionModel(MFScheduleItem.fromJson(items.getJSONObject(it))) }
    }
