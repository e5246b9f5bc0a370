/*
 * Draws Compose UI for two screens, using one class whose nine constructor fields are untyped and
 * are cast differently for each variant. When variant is 0, invoke draws the session detail card:
 * a padded column holding a title row with a status badge, a box for the caller's slot, a dashed
 * divider and an optional price line. Any other variant draws the sessions screen. That screen
 * shows a root box whose content depends on the current SessionState: no data, a progress
 * indicator, an error view, or a calendar header above the tab view. Both variants emit layout
 * nodes by hand through the same sequence of composer calls, so every opened group or node must be
 * matched by a closing t call.
 */
package com.albelix.v2.sessionDetail.subviews

import androidx.compose.material3.la_2
import androidx.compose.material3.md_2
import androidx.compose.runtime.d7_2
import androidx.compose.runtime.h6_2
import androidx.compose.runtime.h7_2
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.d0_2
import androidx.compose.ui.graphics.d1_2
import androidx.compose.ui.graphics.g1_2

import c0.d2_2
import c0.f0_2
import c0.g2_2
import c0.h2_2
import c0.m2_2
import c0.t1_2
import c0.t_2
import c0.w_2

import com.albelix.uofgsport.R
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsUiState
import com.albelix.v2.sessions.model.SessionCalendarDataModel
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract
import com.albelix.v2.sessions.ui.ViewModelCallback
import com.albelix.v2.sessions.ui.ObserveSelectedIdEffect
import com.albelix.v2.sessions.ui.subviews.SessionsErrorStates
import com.albelix.v2.sessions.ui.subviews.NoDataComponents
import com.albelix.v2.sessions.ui.subviews.SessionTabViews
import com.albelix.v2.sessions.ui.subviews.calendarView.CalendarViews
import com.albelix.module.Module

import handlers.ActivityExitHandler
import lambdas.ScopedAction
import sessionstate.CompactSessionStatus
import sessionstate.SessionAction
import sessionstate.SessionState
import sessionstate.SessionStateEmpty
import sessionstate.SessionStateError
import sessionstate.SessionStateLoaded
import sessionstate.SessionStateLoading
import theme.AppTheme
import unnamed.UrlBuilder

import kotlinx.coroutines.q0_2

/**
 * Composable content shared by two screens: variant 0 draws the body of the session detail card,
 * any other variant draws the sessions screen body for the current loading state.
 */
class SessionDetailLambda(
    @JvmField val presentable: Any?,
    @JvmField val sessionStyle: Any?,
    @JvmField val uiState: Any?,
    @JvmField val priceText: Any?,
    @JvmField val title: Any?,
    @JvmField val subtitle: Any?,
    @JvmField val statusAction: Any?,
    @JvmField val content: Any?,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Called as a composable lambda. arg1 is used only outside variant 0, where it carries the
     * t1_2 padding. arg2 is the composer and arg3 holds the change bits as an Int. Both branches
     * return Unit, and any field that does not match its expected type throws ClassCastException
     * at the first cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (variant) {
            0 -> {
                // In variant 0 the fields map as follows: presentable is the list item,
                // sessionStyle the theme, uiState the detail state, priceText, title and subtitle
                // plain strings, statusAction the badge action and content the slot drawn inside
                // the offset box.
                val item = presentable as SessionListItemPresentable
                val style = sessionStyle as AppTheme
                val state = uiState as SessionDetailsUiState
                val price = priceText as String
                val titleText = title as String
                val subtitleText = subtitle as String
                val action = statusAction as SessionAction
                @Suppress("UNCHECKED_CAST")
                val slot = content as Function2<Any?, Any?, Any?>
                val changed = arg3 as Int
                // Worked example: changed = 16 gives 16 and 0x11 = 16, so shouldCompose is false.
                // changed = 17 gives 17, so shouldCompose is true. Only the bits of 0x11 take part
                // in the test.
                val shouldCompose = (changed and 0x11) != 16
                val composer = arg2 as x_2
                // composer.S receives the lowest change bit together with shouldCompose. When S
                // returns false, the whole body is skipped and composer.U runs at the else branch
                // instead.
                if (composer.S(changed and 1, shouldCompose)) {
                    val modifierCompanion = d0_2.Companion
                    // The same 24f value is passed for both padding arguments of the outer column.
                    val cardPadding = 24f
                    val paddedModifier = androidx.compose.foundation.layout.f_2.padding_VpY3zN4(modifierCompanion, cardPadding, cardPadding)
                    val arrangement = t_2
                    val top = arrangement.top
                    val alignment = androidx.compose.ui.g_2.Companion
                    // The column stacks its children from the top and aligns them at the start
                    // edge. Its measure policy is handed to initNode below.
                    val columnPolicy = f0_2.columnMeasurePolicy(top, alignment.start, composer, 0)
                    // Taken before the node is emitted so that the check after initNode can tell
                    // whether the stored key hash must be rewritten.
                    val columnKeyHash = androidx.compose.runtime.o_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = androidx.compose.ui.s_2.materializeModifier(composer, paddedModifier)
                    val uiNode = androidx.compose.ui.node.v_2.Companion
                    val columnConstructor = uiNode.constructor
                    // When the composer has no applier, o_2.a() is called before any node is
                    // started.
                    if (composer.applier == null) {
                        androidx.compose.runtime.o_2.a()
                    }
                    composer.c0()
                    // createNode runs with the layout node constructor only when composer.n holds.
                    // Otherwise h0 is called and no new node is built.
                    if (composer.n) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.h0()
                    }
                    // initNode applies the measure policy and the composition locals through the
                    // updater. The key hash is then written only when composer.n holds or the
                    // remembered value differs. Last comes the materialized modifier. The row, box
                    // and later nodes repeat this same sequence.
                    val columnUpdater = h7_2.constructor_impl(composer)
                    val columnKeySetter = UrlBuilder.initNode(uiNode, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    if ((columnUpdater as x_2).n || columnUpdater.rememberedValue() != columnKeyHash) {
                        UrlBuilder.setCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnKeySetter)
                    }
                    h7_2.set_impl_2(columnUpdater, columnModifier, uiNode.setModifier)
                    // A taller status badge pushes the texts to the top of the row
                    val rowAlignment = if (item.sessionStatus != null
                            && item.sessionStatus !is CompactSessionStatus) alignment.top
                    else alignment.centerVertically
                    // Example: sessionStatus null or a CompactSessionStatus gives
                    // centerVertically. Any other non-null status gives top.
                    val rowPolicy = d2_2.rowMeasurePolicy(arrangement.start, rowAlignment, composer, 0)
                    val rowKeyHash = androidx.compose.runtime.o_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    // The row gets the bare modifier companion, so it has no padding or size of
                    // its own.
                    val rowModifier = androidx.compose.ui.s_2.materializeModifier(composer, modifierCompanion)
                    val rowConstructor = uiNode.constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.o_2.a()
                    }
                    composer.c0()
                    if (composer.n) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.h0()
                    }
                    val rowUpdater = h7_2.constructor_impl(composer)
                    val rowKeySetter = UrlBuilder.initNode(uiNode, rowUpdater, rowPolicy, rowUpdater, rowLocals)
                    if ((rowUpdater as x_2).n || rowUpdater.rememberedValue() != rowKeyHash) {
                        UrlBuilder.setCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowKeySetter)
                    }
                    h7_2.set_impl_2(rowUpdater, rowModifier, uiNode.setModifier)
                    val rowScope = h2_2
                    // Title and subtitle share the same layout: size 16, the manrope_bold_file
                    // font and the color from io.realm.i_2.C(style), differing only in their text.
                    val titleSize = f2.e0_2.d(16)
                    val titleFont = androidx.compose.ui.text.font.a0_2.FontFamily(androidx.compose.ui.text.font.h0_2.a(R.font.manrope_bold_file))
                    md_2.Text_Nvy7gAk(titleText, null, io.realm.i_2.C(style), null, titleSize, null, null, titleFont, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 24576, 0, 261994)
                    // A 6f gap sits on each side of the dot, which takes the separator color from
                    // the theme's tintAndShade.
                    val gap = 6f
                    m2_2.Spacer(androidx.compose.foundation.layout.g_2.width_3ABfNKs(modifierCompanion, gap), composer, 6)
                    SessionDetailParts.Dot(g1_2.a(style.tintAndShade.separatorColor()), composer, 0)
                    m2_2.Spacer(androidx.compose.foundation.layout.g_2.width_3ABfNKs(modifierCompanion, gap), composer, 6)
                    val subtitleSize = f2.e0_2.d(16)
                    val subtitleFont = androidx.compose.ui.text.font.a0_2.FontFamily(androidx.compose.ui.text.font.h0_2.a(R.font.manrope_bold_file))
                    md_2.Text_Nvy7gAk(subtitleText, null, io.realm.i_2.C(style), null, subtitleSize, null, null, subtitleFont, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 24576, 0, 261994)
                    // This spacer is built from the row scope h2_2 and sits between the subtitle
                    // and the badge.
                    m2_2.Spacer(g2_2.a(rowScope, modifierCompanion), composer, 0)
                    // The badge receives both the item and the action, so it decides by itself how
                    // it is drawn for the status.
                    SessionDetailParts.StatusBadge(item, action, composer, 0)
                    // Follows the badge, the last row child. The box after it is emitted as the
                    // next column child.
                    composer.t(true)
                    // Modifier for the slot's box, built by e.a with 0.0f and -6f, with topStart
                    // alignment and no propagation of minimum constraints.
                    val offsetModifier = androidx.compose.foundation.layout.e.a(modifierCompanion, 0.0f, -6f, 1)
                    val boxPolicy = w_2.maybeCachedBoxMeasurePolicy(alignment.topStart, false)
                    val boxKeyHash = androidx.compose.runtime.o_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = androidx.compose.ui.s_2.materializeModifier(composer, offsetModifier)
                    val boxConstructor = uiNode.constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.o_2.a()
                    }
                    composer.c0()
                    if (composer.n) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.h0()
                    }
                    val boxUpdater = h7_2.constructor_impl(composer)
                    val boxKeySetter = UrlBuilder.initNode(uiNode, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                    if ((boxUpdater as x_2).n || boxUpdater.rememberedValue() != boxKeyHash) {
                        UrlBuilder.setCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, boxKeySetter)
                    }
                    // The slot is called with the composer and the value returned by
                    // applyModifier, so the caller's content lands inside the box.
                    slot.invoke(composer, UrlBuilder.applyModifier(uiNode, boxUpdater, boxModifier, 0))
                    composer.t(true)
                    // The same 14f gap is used above and below the dashed divider, which receives
                    // the divider color with 6.0f and 8.0f.
                    val spacing = 14f
                    m2_2.Spacer(androidx.compose.foundation.layout.g_2.height_3ABfNKs(modifierCompanion, spacing), composer, 6)
                    SessionDetailParts.DashedDivider(g1_2.a(style.tintAndShade.dividerColor()), 6.0f, 8.0f, composer, 432)
                    m2_2.Spacer(androidx.compose.foundation.layout.g_2.height_3ABfNKs(modifierCompanion, spacing), composer, 6)
                    // Before a price fetch has been tried, nothing is drawn under the divider, but
                    // a group is still opened here and closed at the shared t(false). Both
                    // branches therefore leave the group nesting the same.
                    if (state.hasTriedFetchingPrice) {
                        composer.a0(-291393129)
                        // Example: price "" or "   " counts as blank and shows the
                        // included-in-membership string at size 14 with color A(style). Price
                        // "5.00" is drawn at size 16 in the bold font with color C(style).
                        if (price.isBlank()) {
                            composer.a0(-291326417)
                            val includedText = r1.i_2.stringResource(R.string.v2_session_detail_included_in_membership, composer,
                                    6)
                            val includedSize = f2.e0_2.d(14)
                            md_2.Text_Nvy7gAk(includedText, null, io.realm.i_2.A(style), null, includedSize, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                            composer.t(false)
                        } else {
                            composer.a0(-291034955)
                            val priceSize = f2.e0_2.d(16)
                            val priceFont = androidx.compose.ui.text.font.a0_2.FontFamily(androidx.compose.ui.text.font.h0_2.a(R.font.manrope_bold_file))
                            md_2.Text_Nvy7gAk(price, null, io.realm.i_2.C(style), null, priceSize, null, null, priceFont, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261994)
                            composer.t(false)
                        }
                    } else {
                        composer.a0(-297118798)
                    }
                    // Closes whichever group the price branch opened. The t(true) after it closes
                    // the outer column.
                    composer.t(false)
                    composer.t(true)
                } else {
                    // Reached when S returns false, so no child is emitted on this pass.
                    composer.U()
                }
                Unit
            }
            else -> {
                // In this variant the fields map as follows: presentable holds the SessionState,
                // sessionStyle is the coroutine scope, uiState the view model, priceText the
                // module, title the exit handler, subtitle the selected date index, statusAction
                // the initial tab index and content the flag state.
                val sessionsState = presentable as d7_2
                val scope = sessionStyle as q0_2
                val viewModel = uiState as SessionsViewModelContract
                val module = priceText as Module
                val exitHandler = title as ActivityExitHandler
                val selectedDateIndex = subtitle as d7_2
                val initialTabIndex = statusAction as l2_2
                val flagState = content as l2_2
                val padding = arg1 as t1_2
                val baseComposer = arg2 as v_2
                var changed = arg3 as Int
                // When bits 6 are not yet set, the padding is compared here: 4 if it changed, 2 if
                // not. Example: changed = 0 with new padding becomes 4. Then 4 and 0x13 = 0, which
                // differs from 18, so the body is composed.
                if ((changed and 6) == 0) {
                    changed = changed or if (baseComposer.changed(padding)) 4 else 2
                }
                // Example: changed = 18 gives 18 and 0x13 = 18, so shouldCompose is false and S
                // may skip the screen.
                val shouldCompose = (changed and 0x13) != 18
                val skipBit = changed and 1
                val composer = baseComposer as x_2
                if (composer.S(skipBit, shouldCompose)) {
                    val modifierCompanion = d0_2.Companion
                    // The root fills the whole size, is inset by the incoming padding, and is then
                    // given the d1_2.e background.
                    val paddedModifier = androidx.compose.foundation.layout.f_2.padding(androidx.compose.foundation.layout.g_2.fillMaxSize(modifierCompanion,
                            1.0f), padding)
                    val background = d1_2.e
                    val rootModifier0 = androidx.compose.foundation.z_2.a(paddedModifier, background)
                    val alignment = androidx.compose.ui.g_2.Companion
                    val rootPolicy = w_2.maybeCachedBoxMeasurePolicy(alignment.topStart, false)
                    val rootKeyHash = androidx.compose.runtime.o_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rootLocals = composer.currentCompositionLocalMap
                    val rootModifier = androidx.compose.ui.s_2.materializeModifier(composer, rootModifier0)
                    val uiNode = androidx.compose.ui.node.v_2.Companion
                    val rootConstructor = uiNode.constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.o_2.a()
                    }
                    composer.c0()
                    if (composer.n) {
                        composer.createNode(rootConstructor)
                    } else {
                        composer.h0()
                    }
                    val rootUpdater = h7_2.constructor_impl(composer)
                    val rootKeySetter = UrlBuilder.initNode(uiNode, rootUpdater, rootPolicy, rootUpdater, rootLocals)
                    if ((rootUpdater as x_2).n || rootUpdater.rememberedValue() != rootKeyHash) {
                        UrlBuilder.setCompositeKeyHash(rootKeyHash, rootUpdater, rootKeyHash, rootKeySetter)
                    }
                    h7_2.set_impl_2(rootUpdater, rootModifier, uiNode.setModifier)
                    // The state is read during composition, so a new value makes this lambda
                    // compose again and pick a different branch. Each branch opens its own a0 key
                    // and closes it with t(false).
                    val sessionState = sessionsState.value_3 as SessionState
                    if (sessionState is SessionStateEmpty) {
                        composer.a0(1790455360)
                        // An empty result shows a fixed "No classes yet." message without a
                        // calendar or tabs.
                        NoDataComponents.NoDataView_uDo3WH8(null, "No classes yet.", null,
                                0L, null, composer, 438, 24)
                        composer.t(false)
                    } else if (sessionState is SessionStateLoading) {
                        composer.a0(1790702647)
                        val loadingModifier0 = androidx.compose.foundation.layout.g_2.fillMaxSize(modifierCompanion, 1.0f)
                        // While loading, a full-size box centers the progress indicator. t(true)
                        // closes that box and t(false) closes its group.
                        val loadingPolicy = w_2.maybeCachedBoxMeasurePolicy(alignment.center, false)
                        val loadingKeyHash = androidx.compose.runtime.o_2.getCurrentCompositeKeyHashCode(composer,
                                0).hashCode()
                        val loadingLocals = composer.currentCompositionLocalMap
                        val loadingModifier = androidx.compose.ui.s_2.materializeModifier(composer, loadingModifier0)
                        val loadingConstructor = uiNode.constructor
                        if (composer.applier == null) {
                            androidx.compose.runtime.o_2.a()
                        }
                        composer.c0()
                        if (composer.n) {
                            composer.createNode(loadingConstructor)
                        } else {
                            composer.h0()
                        }
                        val loadingUpdater = h7_2.constructor_impl(composer)
                        val loadingKeySetter = UrlBuilder.initNode(uiNode, loadingUpdater, loadingPolicy, loadingUpdater, loadingLocals)
                        if ((loadingUpdater as x_2).n || loadingUpdater.rememberedValue() != loadingKeyHash) {
                            UrlBuilder.setCompositeKeyHash(loadingKeyHash, loadingUpdater, loadingKeyHash, loadingKeySetter)
                        }
                        h7_2.set_impl_2(loadingUpdater, loadingModifier, uiNode.setModifier)
                        la_2.CircularProgressIndicator_4lLiAd8(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composer.t(true)
                        composer.t(false)
                    } else if (sessionState is SessionStateError) {
                        composer.a0(1790930373)
                        // A null error message falls back to the fixed text passed to ErrorView.
                        val message = sessionState.error.message
                        SessionsErrorStates.ErrorView_cd68TDI(null,
                                message ?: "Something went wrong in Session view", null, false,
                                null, 0L, null, composer, 3462, 112)
                        composer.t(false)
                    } else {
                        // Any SessionState subtype other than the four handled here throws mm.p_2.
                        // Its group is closed before the throw so the nesting stays paired.
                        if (sessionState !is SessionStateLoaded) {
                            composer.a0(1720325847)
                            composer.t(false)
                            throw mm.p_2(0)
                        }
                        composer.a0(1791313006)
                        @Suppress("UNCHECKED_CAST")
                        val sessions = sessionState.data as List<SessionCalendarDataModel>
                        // The loaded column fills the box and is given the fixed constant from
                        // g1_2.c as its background, instead of the root background.
                        val columnModifier0 = androidx.compose.foundation.z_2.a(androidx.compose.foundation.layout.g_2.fillMaxSize(modifierCompanion,
                                1.0f), g1_2.c(4294375158L))
                        val columnPolicy = f0_2.columnMeasurePolicy(t_2.top, alignment.start, composer, 0)
                        val columnKeyHash = androidx.compose.runtime.o_2.getCurrentCompositeKeyHashCode(composer,
                                0).hashCode()
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnModifier = androidx.compose.ui.s_2.materializeModifier(composer, columnModifier0)
                        val columnConstructor = uiNode.constructor
                        if (composer.applier == null) {
                            androidx.compose.runtime.o_2.a()
                        }
                        composer.c0()
                        if (composer.n) {
                            composer.createNode(columnConstructor)
                        } else {
                            composer.h0()
                        }
                        val columnUpdater = h7_2.constructor_impl(composer)
                        val columnKeySetter = UrlBuilder.initNode(uiNode, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                        if ((columnUpdater as x_2).n || columnUpdater.rememberedValue() != columnKeyHash) {
                            UrlBuilder.setCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnKeySetter)
                        }
                        h7_2.set_impl_2(columnUpdater, columnModifier, uiNode.setModifier)
                        // The header box is full width, 100f tall, uses the root background and
                        // centers the calendar.
                        val headerModifier0 = androidx.compose.foundation.z_2.a(androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.fillMaxWidth(modifierCompanion,
                                1.0f), 100f), background)
                        val headerPolicy = w_2.maybeCachedBoxMeasurePolicy(alignment.center, false)
                        val headerKeyHash = androidx.compose.runtime.o_2.getCurrentCompositeKeyHashCode(composer,
                                0).hashCode()
                        val headerLocals = composer.currentCompositionLocalMap
                        val headerModifier = androidx.compose.ui.s_2.materializeModifier(composer, headerModifier0)
                        val headerConstructor = uiNode.constructor
                        if (composer.applier == null) {
                            androidx.compose.runtime.o_2.a()
                        }
                        composer.c0()
                        if (composer.n) {
                            composer.createNode(headerConstructor)
                        } else {
                            composer.h0()
                        }
                        val headerUpdater = h7_2.constructor_impl(composer)
                        val headerKeySetter = UrlBuilder.initNode(uiNode, headerUpdater, headerPolicy, headerUpdater, headerLocals)
                        if ((headerUpdater as x_2).n || headerUpdater.rememberedValue() != headerKeyHash) {
                            UrlBuilder.setCompositeKeyHash(headerKeyHash, headerUpdater, headerKeyHash, headerKeySetter)
                        }
                        h7_2.set_impl_2(headerUpdater, headerModifier, uiNode.setModifier)
                        // The selected index is read as a Number and converted to Int, so any
                        // numeric state value works.
                        val selectedIndex = (selectedDateIndex.value_3 as Number).toInt()
                        // The date callback is rebuilt only when a different view model instance
                        // arrives or nothing is remembered yet. The argument 1 sets it apart from
                        // the tab callback, which uses 2.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var dateCallback = composer.rememberedValue()
                        if (viewModelChanged || dateCallback == v_2.Empty) {
                            dateCallback = ViewModelCallback(viewModel, 1)
                            composer.updateRememberedValue(dateCallback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        CalendarViews.MFACalendarView(sessions, selectedIndex,
                                dateCallback as Function1<Any?, Any?>,
                                androidx.compose.foundation.z_2.a(androidx.compose.foundation.layout.g_2.fillMaxWidth(modifierCompanion,
                                1.0f), background), composer, 3072, 0)
                        // Closes the header box, so the tab view below is the next column child.
                        composer.t(true)
                        // Group for the tab state and the selection effect. It is closed by the
                        // t(false) after LaunchedEffect.
                        composer.a0(-1751897112)
                        // The tab index starts from initialTabIndex and is remembered, so a chosen
                        // tab survives recomposition; the selection effect below is keyed on it.
                        var tabIndexState = composer.rememberedValue()
                        if (tabIndexState == v_2.Empty) {
                            // initialTabIndex is read only when nothing is remembered yet. Later
                            // changes to it do not reset the tab that has already been chosen.
                            tabIndexState = h6_2.a((initialTabIndex.value_3 as Number).toInt())
                            composer.updateRememberedValue(tabIndexState)
                        }
                        val tabIndex = tabIndexState as l2_2
                        val tabValue = tabIndex.value_3
                        // composer.changed compares the two state holders themselves, not their
                        // values. The effect lambda is therefore rebuilt only when a different
                        // holder arrives.
                        val effectKeysChanged = composer.changed(tabIndex) or composer.changed(selectedDateIndex)
                        var selectionEffect = composer.rememberedValue()
                        if (effectKeysChanged || selectionEffect == v_2.Empty) {
                            selectionEffect = ObserveSelectedIdEffect(tabIndex, selectedDateIndex, null)
                            composer.updateRememberedValue(selectionEffect)
                        }
                        @Suppress("UNCHECKED_CAST")
                        j1_2.LaunchedEffect(tabValue, selectionEffect as Function2<Any?, Any?, Any?>, composer, 0)
                        composer.t(false)
                        // The flag value is passed to the tab view. ScopedAction receives the
                        // flagState holder itself, together with 16.
                        val flag = flagState.value_3 as Boolean
                        // The action is rebuilt only when the scope instance or the view model
                        // instance changes.
                        val actionKeysChanged = composer.changedInstance(scope) or composer.changedInstance(viewModel)
                        var scopedAction = composer.rememberedValue()
                        if (actionKeysChanged || scopedAction == v_2.Empty) {
                            scopedAction = ScopedAction(scope, viewModel, flagState, 16)
                            composer.updateRememberedValue(scopedAction)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onAction = scopedAction as Function0<Any?>
                        val tabViewModelChanged = composer.changedInstance(viewModel)
                        var tabCallback = composer.rememberedValue()
                        if (tabViewModelChanged || tabCallback == v_2.Empty) {
                            tabCallback = ViewModelCallback(viewModel, 2)
                            composer.updateRememberedValue(tabCallback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        SessionTabViews.SessionTabView(tabIndex, sessions, flag, onAction,
                                module, exitHandler, viewModel, tabCallback as Function1<Any?, Any?>, composer, 0)
                        // t(true) closes the loaded column and t(false) closes the
                        // SessionStateLoaded group.
                        composer.t(true)
                        composer.t(false)
                    }
                    // Closes the root box after whichever state branch ran.
                    composer.t(true)
                } else {
                    // The skipped path emits nothing and leaves the previous screen in place.
                    composer.U()
                }
                Unit
            }
        }
    }
}
