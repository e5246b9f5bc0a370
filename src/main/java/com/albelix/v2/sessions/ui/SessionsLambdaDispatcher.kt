/*
 * Answers single-argument callbacks through one class. The caseId fixed at construction picks one
 * of twenty-nine numbered branches or the fallback. That branch casts p1 to the type it expects
 * and then configures it in place, reads from it or builds a new value. The branches cover
 * navigation argument and option setup, accessibility semantics, a saved list position,
 * crash-table reads over an SQLite connection, a lookup of text-processing activities, context
 * unwrapping and single-character tests. No state is kept between calls except caseId, so one
 * instance can be invoked repeatedly.
 */
package com.albelix.v2.sessions.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection

import h4.c_2
import h4.k0_2
import h4.k2_2
import h4.q1_2

import crashreport.CrashReportEntity

/**
 * caseId is read on every call. Any value outside 0..28 falls to the last branch, which treats p1
 * as a Char.
 */
class SessionsLambdaDispatcher(@JvmField val caseId: Int) : (Any?) -> Any? {
    /**
     * Every branch returns a value. Side-effect branches return Unit so the Function1 contract
     * holds. An argument of the wrong type fails its cast with ClassCastException before any work
     * is done.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // ── Navigation argument builders ─────────────────────────────────
            0 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                // No defaultValue is set here, so this String argument has to be supplied in the
                // route.
                return Unit
            }
            // A Boolean argument with a false default may be left out of the route entirely.
            1 -> {
                val navArgumentBuilder = p1 as NavArgumentBuilder
                navArgumentBuilder.type = NavType.BoolType
                navArgumentBuilder.defaultValue = false
                return Unit
            }
            // Gives the element a fixed English description that screen readers speak in place of
            // its content.
            2 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "Error icon"
                return Unit
            }
            // Marks the node as a heading so screen-reader users can jump between headings.
            3 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }
            // Announces the node as a button named Retry, whatever its visible children say.
            4 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.role = Role.Companion.Button
                semanticsPropertyReceiver.contentDescription = "Retry"
                return Unit
            }
            // An assertive live region makes changes to this node interrupt current speech instead
            // of waiting their turn.
            5 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.liveRegion = LiveRegionMode.Companion.Assertive
                return Unit
            }
            // Groups the children for traversal and reports a vertical scroll axis whose value and
            // maximum are both 0 and not reversed: a scroll container with nothing left to scroll.
            6 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.isTraversalGroup = true
                semanticsPropertyReceiver.verticalScrollAxisRange =
                    ScrollAxisRange(
                        { 0f },
                        { 0f },
                        false,
                    )
                return Unit
            }
            // Only groups the children for traversal order and adds no scroll information.
            7 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.isTraversalGroup = true
                return Unit
            }
            // ── Restores a saved list position (index, offset) ───────────────
            8 -> {
                // Expects at least two Ints: the first visible item index, then its scroll offset.
                // For [3, 40] the list reopens on item 3, shifted 40 pixels. A shorter list or a
                // non-Int entry throws.
                val list = p1 as List<*>
                return LazyListState(list.get(0) as Int, list.get(1) as Int)
            }
            // Writes the trace to standard error and swallows the failure; the caller receives
            // Unit.
            9 -> {
                val error = p1 as Throwable
                error.printStackTrace()
                return Unit
            }
            // Declares the node a container of mutually selectable items for accessibility
            // services.
            10 -> {
                (p1 as SemanticsPropertyReceiver).selectableGroup()
                return Unit
            }
            // Reads every row of crash_table into CrashReportEntity objects in query order. Column
            // indexes are looked up by name once, before the loop, so a missing column throws
            // before any row is read. The finally block closes the statement on that path too.
            11 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM crash_table")
                return try {
                    val idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")
                    val timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp")
                    val stackTraceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stackTrace")
                    val reasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reason")
                    val threadColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thread")
                    val userIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId")
                    val buildNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buildNumber")
                    val osVersionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osVersion")
                    val appVersionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion")
                    val isSyncedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSynced")
                    val metaDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metaData")
                    val result = ArrayList<CrashReportEntity>()
                    // step() advances one row and returns false after the last one, so an empty
                    // table yields an empty list.
                    while (statement.step()) {
                        val item = CrashReportEntity()
                        // id is read as a 64-bit value and narrowed to Int, keeping only the low
                        // 32 bits.
                        item.id = statement.getLong(idColumn).toInt()
                        // Each nullable column is checked with isNull first, so SQL NULL becomes
                        // Kotlin null rather than 0 or an empty string.
                        item.timestamp = if (statement.isNull(timestampColumn)) null else
                            statement.getLong(
                                timestampColumn
                            )
                        item.stackTrace =
                            if (statement.isNull(stackTraceColumn)) null else statement.getText(stackTraceColumn)
                        item.reason =
                            if (statement.isNull(reasonColumn)) null else statement.getText(reasonColumn)
                        item.thread =
                            if (statement.isNull(threadColumn)) null else statement.getText(threadColumn)
                        item.userId =
                            if (statement.isNull(userIdColumn)) null else statement.getText(userIdColumn)
                        item.buildNumber =
                            if (statement.isNull(buildNumberColumn)) null else statement.getText(buildNumberColumn)
                        item.osVersion =
                            if (statement.isNull(osVersionColumn)) null else statement.getText(osVersionColumn)
                        item.appVersion =
                            if (statement.isNull(appVersionColumn)) null else statement.getText(appVersionColumn)
                        // isSynced is stored as an integer. NULL stays null, 0 maps to false, and
                        // any other value (for example 2) maps to true.
                        val syncedValue = if (statement.isNull(isSyncedColumn)) null else Integer.valueOf(
                            statement.getLong(
                                isSyncedColumn
                            ).toInt()
                        )
                        item.synced = syncedValue?.let { it.toInt() != 0 }
                        item.metaData =
                            if (statement.isNull(metaDataColumn)) null else statement.getText(metaDataColumn)
                        result.add(item)
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // Same mapping as branch 11, limited by the WHERE clause to rows whose isSynced is 0.
            // Rows where isSynced is NULL are left out, because NULL = 0 is not true in SQL, so
            // every returned item has synced false.
            12 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM crash_table WHERE isSynced = 0")
                return try {
                    val idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")
                    val timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp")
                    val stackTraceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stackTrace")
                    val reasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reason")
                    val threadColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thread")
                    val userIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId")
                    val buildNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buildNumber")
                    val osVersionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osVersion")
                    val appVersionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion")
                    val isSyncedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSynced")
                    val metaDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metaData")
                    val result = ArrayList<CrashReportEntity>()
                    while (statement.step()) {
                        val item = CrashReportEntity()
                        item.id = statement.getLong(idColumn).toInt()
                        item.timestamp = if (statement.isNull(timestampColumn)) null else
                            statement.getLong(
                                timestampColumn
                            )
                        item.stackTrace =
                            if (statement.isNull(stackTraceColumn)) null else statement.getText(stackTraceColumn)
                        item.reason =
                            if (statement.isNull(reasonColumn)) null else statement.getText(reasonColumn)
                        item.thread =
                            if (statement.isNull(threadColumn)) null else statement.getText(threadColumn)
                        item.userId =
                            if (statement.isNull(userIdColumn)) null else statement.getText(userIdColumn)
                        item.buildNumber =
                            if (statement.isNull(buildNumberColumn)) null else statement.getText(buildNumberColumn)
                        item.osVersion =
                            if (statement.isNull(osVersionColumn)) null else statement.getText(osVersionColumn)
                        item.appVersion =
                            if (statement.isNull(appVersionColumn)) null else statement.getText(appVersionColumn)
                        val syncedValue = if (statement.isNull(isSyncedColumn)) null else Integer.valueOf(
                            statement.getLong(
                                isSyncedColumn
                            ).toInt()
                        )
                        item.synced = syncedValue?.let { it.toInt() != 0 }
                        item.metaData =
                            if (statement.isNull(metaDataColumn)) null else statement.getText(metaDataColumn)
                        result.add(item)
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // Lists activities that accept the PROCESS_TEXT action for plain text, keeping only
            // those this app is able to start.
            13 -> {
                val context = p1 as Context
                val packageManager: PackageManager = context.getPackageManager()
                val queryIntentActivities: MutableList<ResolveInfo> =
                    packageManager.queryIntentActivities(
                        Intent().setAction("android.intent.action.PROCESS_TEXT")
                            .setType("text/plain"), 0
                    )
                // Capacity is preset to the query size, since the filter can only keep or drop
                // entries.
                val result = ArrayList<ResolveInfo>(queryIntentActivities.size)
                val size = queryIntentActivities.size
                var index = 0
                while (index < size) {
                    val resolveInfo = queryIntentActivities.get(index)
                    // Activities in this app's own package are kept without checking export or
                    // permission.
                    if (context.getPackageName() == resolveInfo.activityInfo.packageName) {
                        result.add(resolveInfo)
                    } else {
                        val activityInfo = resolveInfo.activityInfo
                        // Other apps' activities must be exported and their permission granted
                        if (activityInfo.exported) {
                            val permission = activityInfo.permission
                            // A null permission means none is required, and 0 is
                            // PackageManager.PERMISSION_GRANTED. An activity that is not exported
                            // is dropped whatever its permission.
                            if (permission == null || context.checkSelfPermission(permission) == 0) {
                                result.add(resolveInfo)
                            }
                        }
                    }
                    index++
                }
                return result
            }
            // Branches 14, 15 and 19 each unwrap one layer: a ContextWrapper yields its base
            // context and any other Context yields null, so repeated calls end at the innermost
            // context.
            14 -> {
                val context = p1 as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            15 -> {
                val context = p1 as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            // Branches 16, 17 and 25 set fields on their receiver in place and return Unit.
            16 -> {
                val navAnimBuilder = p1 as c_2
                navAnimBuilder.a = 0
                navAnimBuilder.b = 0
                return Unit
            }
            17 -> {
                val popUpToBuilder = p1 as k2_2
                popUpToBuilder.b = true
                return Unit
            }
            // Ignores p1 and returns a new k0_2 on every call.
            18 -> {
                return k0_2()
            }
            19 -> {
                val context = p1 as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            // Returns the same object typed as Activity, or null for any other context, including
            // a wrapper whose base is an Activity.
            20 -> {
                val context = p1 as Context
                return if (context is Activity) context else null
            }
            // Null when the destination is the root and has no enclosing graph.
            21 -> {
                return (p1 as NavDestination).parent
            }
            // For a NavGraph, looks up its start destination with findNode. Any destination that
            // is not a graph gives null.
            22 -> {
                val navDestination = p1 as NavDestination
                return if (navDestination is NavGraph) navDestination.findNode(
                    navDestination.startDestinationId
                ) else null
            }
            // Throws NullPointerException when the destination has no route, for example one
            // declared only by ID.
            23 -> {
                return (p1 as NavDestination).route!!
            }
            // Only the cast runs, so this throws for an argument that is not a k2_2 and otherwise
            // does nothing.
            24 -> {
                p1 as k2_2
                return Unit
            }
            25 -> {
                val navOptionsBuilder = p1 as q1_2
                navOptionsBuilder.a = true
                return Unit
            }
            // Branches 26 to 28 and the fallback are single-character tests returning Boolean: '-'
            // for 26 and 27, and 'T' in either case for 28.
            26 -> {
                return (p1 as Char) == '-'
            }
            27 -> {
                return (p1 as Char) == '-'
            }
            28 -> {
                val charValue = p1 as Char
                return charValue == 'T' || charValue == 't'
            }
            else -> {
                // The fallback also serves every caseId not listed above, negative ones included.
                return (p1 as Char) == ':'
            }
        }
    }
}
