/*
 * Bundles many two-argument callbacks into one function object, with the `selector` field choosing
 * which body `invoke` runs against the captured `a1` and `a2`. Most bodies are composable content
 * that take a `v_2` composer as `p0` and Int change flags as `p1`, then emit buttons, text, a
 * challenge card, app bars or snackbar hosts. Others work without a composer: they update a
 * running scroll total, compute lazy grid cell sizes and positions, run lazy layout or subcompose
 * measurement, add text context menu items, release slot values, or handle balloon touch events.
 * The selector and both captures are fixed at construction and never change, so one instance
 * always runs the same body. Each body recovers its types with unchecked casts, so a selector
 * paired with the wrong captures or arguments fails at call time rather than at construction.
 */
package unnamed

import a1.c_2
import a1.i_2
import a1.k

import actions.BoundAction

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View

import androidx.compose.foundation.gestures.n3_2
import androidx.compose.foundation.lazy.grid.t0_2
import androidx.compose.foundation.lazy.layout.c2_2
import androidx.compose.foundation.lazy.layout.i1_2
import androidx.compose.foundation.lazy.layout.k1_2
import androidx.compose.foundation.lazy.layout.z0_2
import androidx.compose.foundation.text.selection.g0_2
import androidx.compose.foundation.text.selection.i3_2
import androidx.compose.material3.f2_2
import androidx.compose.material3.ic_2
import androidx.compose.material3.mb_2
import androidx.compose.material3.md_2
import androidx.compose.material3.me_2
import androidx.compose.material3.s5_2
import androidx.compose.material3.u5_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.a5_2
import androidx.compose.runtime.f5_2
import androidx.compose.runtime.h7_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.q5_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.x_2
import androidx.compose.runtime.y4_2
import androidx.compose.runtime.z3_2
import androidx.compose.ui.d0_2
import androidx.compose.ui.graphics.d1_2
import androidx.compose.ui.graphics.g1_2
import androidx.compose.ui.layout.e2_2
import androidx.compose.ui.layout.q4_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.font.c1_2
import androidx.compose.ui.text.font.h0_2
import androidx.navigation.compose.r_2

import c0.d2_2
import c0.g2_2
import c0.h2_2
import c0.i0_2
import c0.m2_2
import c0.t_2
import c0.w_2

import c2.y_2

import challenge.Challenge
import challengelist.ChallengeListState

import com.albelix.mfClass.SpotBookingActivity
import com.albelix.mfClass.spotbooking.SpotBookingScreenKt
import com.albelix.mfaui.snackbar_toast.ErrorSnackbarHostKt
import com.albelix.mfmodules.presentation.ui.BoundClickAction
import com.albelix.mfmodules.presentation.ui.ModuleContentKt
import com.albelix.module.NPSModule
import com.albelix.uofgsport.R
import com.albelix.v2.appointments.ui.AppointmentSnackbarKt
import com.albelix.v2.appointments.ui.AppointmentsComposables
import com.albelix.v2.appointments.viewmodel.AppointmentActionState
import com.albelix.v2.appointments.viewmodel.AppointmentsStateHolder
import com.albelix.v2.fitness.see_all.ChallengeSeeAllTabKt
import com.albelix.v2.login.otpValidation.OtpDialogAction
import com.albelix.v2.login.otpValidation.OtpValidationComposables
import com.albelix.v2.memberShip.ui.MembershipComposables
import com.albelix.v2.nps.NPSActivity
import com.albelix.v2.occupancyTrend.ui.OccupancyTrendColors
import com.albelix.v2.sessionDetail.SessionDetailComposables
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailActionState
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessions.model.MFAStatusLabelStyle
import com.albelix.v2.sessions.ui.SessionsComposables
import com.albelix.v2.sessions.viewmodel.SessionActionState
import com.albelix.v2.sessions.viewmodel.SessionsStateHolder
import com.skydoves.balloon.Balloon

import components.ActivityButtonKt

import daterange.DateRangeViewKt

import f2.e0_2

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.q0_2

import modules.ModuleItem

import occupancy.OccupancyTrendInfo

import app.text.saver.r1_2
import app.text.saver.s1_2
import app.text.saver.u1_2

import theme.AppColors

import tint.TintedContentKt

/**
 * Shared implementation of several two-argument lambdas; [selector] picks which body runs
 * with the captured values [a1] and [a2].
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val selector: Int,
    @JvmField val a1: Any?,
    @JvmField val a2: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Selects body 17 and stores the arguments crossed over: the String becomes `a1` and the host
     * state becomes `a2`, which matches the casts in case 17. `ignoredFlag` is never read.
     * Example: `ComposeLambda(hostState, "Saved", 0)` gives selector 17, `a1` = "Saved" and `a2` =
     * hostState.
     */
    constructor(a2: ic_2, a1: String, ignoredFlag: Int) : this(17, a1, a2)

    /**
     * Selects body 27 (`statusLabel`). The label text goes into `a1` and the style into `a2`, the
     * reverse of the parameter order, because `statusLabel` casts them that way.
     */
    constructor(a2: MFAStatusLabelStyle, a1: String) : this(27, a1, a2)

    /**
     * General form in which the caller supplies the selector directly; `ignoredFlag` is never
     * read. A selector outside 0..28, negative values included, makes `invoke` fall through to its
     * final else branch, which runs `TintedContent`.
     */
    constructor(a1: Any?, a2: Any?, ignoredFlag: Int, selector: Int) : this(selector, a1, a2)

    /**
     * Body for selector 26. It draws a `TextButton` whose content lambda comes from
     * `SessionsComposables`, with a click handler that binds the state holder and action state
     * into a `BoundClickAction` with code 15. The handler is cached in the composer and reused on
     * every recomposition until either captured object is a different instance.
     */
    private fun sessionDialogButton(p0: Any?, p1: Any?): Any? {
        val stateHolder = a1 as SessionsStateHolder
        val actionState = a2 as SessionActionState
        val composer = p0 as v_2
        val changedFlags = p1 as Int
        // `shouldRender` is false only when the two low bits of the flags equal 2. Examples: flags
        // 2 or 6 give false; flags 0, 1, 3 or 5 give true. This value and the low bit go to `S`.
        // When `S` returns false, the else branch calls `U` and nothing is drawn.
        val shouldRender = (changedFlags and 3) != 2
        val forceFlag = changedFlags and 1
        val composerImpl = composer as x_2
        if (composerImpl.S(forceFlag, shouldRender)) {
            a0_2.a
            // The two `changedInstance` results are joined with a non-short-circuiting `or`, so
            // both checks always run, even when the first already reports a change.
            val inputsChanged = composerImpl.changedInstance(stateHolder) or composerImpl.changedInstance(actionState)
            var onClick = composerImpl.rememberedValue()
            // `getEmpty()` marks a slot that has never been written. So the first composition
            // always builds the handler, and later ones rebuild it only when `inputsChanged` is
            // true.
            if (inputsChanged || onClick === v_2.Companion.getEmpty()) {
                onClick = BoundClickAction(15, stateHolder, actionState)
                composerImpl.updateRememberedValue(onClick)
            }
            f2_2.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                SessionsComposables.INSTANCE.`getLambda$1191516633$app_release`(), composerImpl, 805306368, 510)
        } else {
            composerImpl.U()
        }
        return Unit
    }

    /**
     * Body for selector 27. It renders the label text in the style's foreground color with a
     * semi-bold weight, padded 8 horizontally and 6 vertically through `padding_VpY3zN4`. It reads
     * nothing from the style except `getForeground_0d7_KjU()`.
     */
    private fun statusLabel(p0: Any?, p1: Any?): Any? {
        val labelStyle = a2 as MFAStatusLabelStyle
        val label = a1 as String
        val composer = p0 as v_2
        val changedFlags = p1 as Int
        val shouldRender = (changedFlags and 3) != 2
        val forceFlag = changedFlags and 1
        val composerImpl = composer as x_2
        if (composerImpl.S(forceFlag, shouldRender)) {
            a0_2.a
            val foreground = labelStyle.getForeground_0d7_KjU()
            val semiBold = c1_2.Companion.getSemiBold()
            val fontFamily = androidx.compose.ui.text.font.a0_2.FontFamily(h0_2.a(R.font.manrope_semibold_file))
            val fontSize = e0_2.d(14)
            // Here `u1_2` receives 0L and null where the other calls in this class pass a color
            // and a weight. Color and weight reach `Text` separately, as `foreground` and
            // `semiBold`. The font family is built from the single semi-bold font resource.
            val labelTextStyle = u1_2(0L, fontSize, null, null, fontFamily, 0L, 0, 0, 0L, 16777181)
            md_2.Text_Nvy7gAk(label, androidx.compose.foundation.layout.f_2.padding_VpY3zN4(d0_2.Companion, 8f, 6f),
                foreground, null, 0L, null, semiBold, null, 0L, null, y_2(3), 0L, 0, false, 0, 0, null,
                labelTextStyle, composerImpl, 1572912, 0, 129976)
        } else {
            composerImpl.U()
        }
        return Unit
    }

    /**
     * Body for selector 28. It casts the captured anchor view and balloon plus the touched view
     * and motion event, then returns whatever `Balloon.a` returns. Unlike the composable bodies,
     * it does not return Unit.
     */
    private fun balloonTouch(p0: Any?, p1: Any?): Any? {
        return Balloon.a(a1 as View, a2 as Balloon, p0 as View, p1 as MotionEvent)
    }

    /**
     * Every branch casts the fields and arguments with unchecked `as`. A wrong type fails with
     * ClassCastException, and a null cast to a non-null type also throws. Bodies that draw content
     * return Unit. Grid, measure, balloon and NPS bodies return their computed value.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (selector) {
            0 -> {
                // Selector 0 forwards the captured text and modifier to `TitleText` together with
                // the composer; `p1` is never read.
                val text = a1 as String
                val modifier = a2 as d0_2
                TitleTextKt.TitleText(text, modifier, p0 as v_2, a4_2.a(1))
                return Unit
            }
            1 -> {
                // Selector 1 draws a challenge card. An outer box holds a tinted header strip with
                // the start text and a status icon, plus a badge image offset over the header.
                // Below them, a column holds the title with a recurring icon, the description, an
                // optional date range, the participant count and a join button. Each nullable
                // challenge field falls back to empty text, a hidden section or a default flag
                // rather than failing.
                val challenge = a1 as Challenge
                val onClick = a2 as (Any?) -> Unit
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    // Each layout below is emitted the same way. The code builds the measure
                    // policy, reads the composite key hash, locals and materialized modifier, and
                    // checks the applier. It then opens the node with `createNode` or `h0`, and
                    // sets policy, locals, key hash and modifier through the updater. This branch
                    // opens seven layouts this way and contains seven `t(true)` calls.
                    val modifier = d0_2.Companion
                    val alignment = androidx.compose.ui.g_2.Companion
                    val nodeFactory = androidx.compose.ui.node.v_2.Companion

                    // Outer card box
                    val rootPolicy = w_2.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
                    // The key hash is read before the node is opened. On the updater it is
                    // compared with the remembered value, and `setCompositeKeyHash` runs only when
                    // `n` is true or the stored value differs.
                    val rootKeyHash = o_2.getCurrentCompositeKeyHashCode(composerImpl, 0).hashCode()
                    val rootLocals = composerImpl.getCurrentCompositionLocalMap()
                    val rootModifier = s_2.materializeModifier(composerImpl, modifier)
                    val rootConstructor = nodeFactory.getConstructor()
                    // When there is no applier, `o_2.a()` is called and a NullPointerException is
                    // thrown, before any node is opened.
                    if (composerImpl.getApplier() == null) {
                        o_2.a()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    // `n` chooses between `createNode` with the factory constructor and `h0`. Both
                    // paths then run the same updater steps below.
                    if (composerImpl.n) {
                        composerImpl.createNode(rootConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    val rootUpdater = h7_2.constructor_impl(composerImpl)
                    // `setPolicyAndLocals` returns the key hash setter that the following check
                    // hands to `setCompositeKeyHash`.
                    val rootSetKeyHash = LayoutNodeSetup.setPolicyAndLocals(nodeFactory, rootUpdater, rootPolicy, rootUpdater, rootLocals)
                    val rootComposer = rootUpdater as x_2
                    if (rootComposer.n || rootComposer.rememberedValue() != rootKeyHash) {
                        LayoutNodeSetup.setCompositeKeyHash(rootKeyHash, rootComposer, rootKeyHash, rootSetKeyHash)
                    }
                    // The materialized modifier is set last, after policy, locals and key hash
                    // have been applied.
                    h7_2.set_impl_2(rootComposer, rootModifier, nodeFactory.getSetModifier())

                    // Header strip
                    val boxScope = androidx.compose.foundation.layout.b_2.INSTANCE
                    // The header strip fills the card width, is 62 high, uses a fixed background
                    // color through `z_2.a`, and is aligned to the top start of the outer box.
                    val headerModifier = boxScope.align(androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.fillMaxWidth(androidx.compose.foundation.z_2.a(modifier,
                        g1_2.c(4294572795L)), 1.0f), 62f), alignment.getTopStart())
                    val headerPolicy = w_2.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
                    val headerKeyHash = o_2.getCurrentCompositeKeyHashCode(composerImpl, 0).hashCode()
                    val headerLocals = composerImpl.getCurrentCompositionLocalMap()
                    val headerMaterialized = s_2.materializeModifier(composerImpl, headerModifier)
                    val headerConstructor = nodeFactory.getConstructor()
                    if (composerImpl.getApplier() == null) {
                        o_2.a()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    if (composerImpl.n) {
                        composerImpl.createNode(headerConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    val headerUpdater = h7_2.constructor_impl(composerImpl)
                    val headerSetKeyHash = LayoutNodeSetup.setPolicyAndLocals(nodeFactory, headerUpdater, headerPolicy, headerUpdater, headerLocals)
                    val headerComposer = headerUpdater as x_2
                    if (headerComposer.n || headerComposer.rememberedValue() != headerKeyHash) {
                        LayoutNodeSetup.setCompositeKeyHash(headerKeyHash, headerComposer, headerKeyHash, headerSetKeyHash)
                    }
                    h7_2.set_impl_2(headerComposer, headerMaterialized, nodeFactory.getSetModifier())

                    // Header row: start text and status icon
                    val arrangement = t_2.INSTANCE
                    val spaceBetween = arrangement.getSpaceBetween()
                    val centerVertically = alignment.getCenterVertically()
                    val fullWidth = androidx.compose.foundation.layout.g_2.fillMaxWidth(modifier, 1.0f)
                    // 12 and 8 are reused well beyond this row. 12 sets the trending icon size,
                    // the badge x offset, the content padding, the recurring icon height and the
                    // last spacer. 8 also sets the recurring icon width. Changing either value
                    // moves several elements at once.
                    val mediumSpacing = 12f
                    val horizontallyPadded = androidx.compose.foundation.layout.f_2.c(fullWidth, mediumSpacing, 0.0f, 2)
                    val smallSpacing = 8f
                    val headerRowModifier = androidx.compose.foundation.layout.f_2.d(horizontallyPadded, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
                    // With space-between and vertical centering, the start text sits at the row's
                    // start edge and the status icon box at its end.
                    val headerRowPolicy = d2_2.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54)
                    val headerRowKeyHash = o_2.getCurrentCompositeKeyHashCode(composerImpl, 0).hashCode()
                    val headerRowLocals = composerImpl.getCurrentCompositionLocalMap()
                    val headerRowMaterialized = s_2.materializeModifier(composerImpl, headerRowModifier)
                    val headerRowConstructor = nodeFactory.getConstructor()
                    if (composerImpl.getApplier() == null) {
                        o_2.a()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    if (composerImpl.n) {
                        composerImpl.createNode(headerRowConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    val headerRowUpdater = h7_2.constructor_impl(composerImpl)
                    val headerRowSetKeyHash = LayoutNodeSetup.setPolicyAndLocals(nodeFactory, headerRowUpdater, headerRowPolicy, headerRowUpdater, headerRowLocals)
                    val headerRowComposer = headerRowUpdater as x_2
                    if (headerRowComposer.n || headerRowComposer.rememberedValue() != headerRowKeyHash) {
                        LayoutNodeSetup.setCompositeKeyHash(headerRowKeyHash, headerRowComposer, headerRowKeyHash, headerRowSetKeyHash)
                    }
                    h7_2.set_impl_2(headerRowComposer, headerRowMaterialized, nodeFactory.getSetModifier())
                    val rowScope = h2_2.INSTANCE
                    val challengeStartText = challenge.challengeStartText
                    // A null start text renders as an empty string, so the row keeps its layout
                    // and the icon box stays at the end.
                    val startText = challengeStartText ?: ""
                    val startFont = androidx.compose.ui.text.font.a0_2.FontFamily(h0_2.a(R.font.manrope_medium_file))
                    val startFontSize = e0_2.d(12)
                    val startLineHeight = e0_2.d(16)
                    val fontWeights = c1_2.Companion
                    val medium = fontWeights.getMedium()
                    val startColor = g1_2.c(4278210252L)
                    md_2.Text_Nvy7gAk(startText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, u1_2(startColor, startFontSize, medium, null, startFont, 0L, 0, 0, startLineHeight, 16646104), composerImpl, 0, 0, 131070)

                    // Status icon box
                    val iconSize = 18f
                    // The 18 by 18 box always exists, whichever icon is drawn or none. Its fixed
                    // size keeps the header row the same shape for every challenge.
                    val iconBoxModifier = androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.width_3ABfNKs(modifier,
                        iconSize), iconSize)
                    val iconBoxPolicy = w_2.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
                    val iconBoxKeyHash = o_2.getCurrentCompositeKeyHashCode(composerImpl, 0).hashCode()
                    val iconBoxLocals = composerImpl.getCurrentCompositionLocalMap()
                    val iconBoxMaterialized = s_2.materializeModifier(composerImpl, iconBoxModifier)
                    val iconBoxConstructor = nodeFactory.getConstructor()
                    if (composerImpl.getApplier() == null) {
                        o_2.a()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    if (composerImpl.n) {
                        composerImpl.createNode(iconBoxConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    val iconBoxUpdater = h7_2.constructor_impl(composerImpl)
                    val iconBoxSetKeyHash = LayoutNodeSetup.setPolicyAndLocals(nodeFactory, iconBoxUpdater, iconBoxPolicy, iconBoxUpdater, iconBoxLocals)
                    val iconBoxComposer = iconBoxUpdater as x_2
                    if (iconBoxComposer.n || iconBoxComposer.rememberedValue() != iconBoxKeyHash) {
                        LayoutNodeSetup.setCompositeKeyHash(iconBoxKeyHash, iconBoxComposer, iconBoxKeyHash, iconBoxSetKeyHash)
                    }
                    h7_2.set_impl_2(iconBoxComposer, iconBoxMaterialized, nodeFactory.getSetModifier())
                    // Trending flag only counts while the challenge is not completed (progress 100)
                    var trending: Boolean? = challenge.isTrending
                    // Examples: isTrending true with progress 40 stays true and draws the trending
                    // icon. isTrending true with progress 100 becomes null. isTrending false stays
                    // false and draws nothing. isTrending null stays null. A null user progress
                    // counts as 0, so it never clears the flag.
                    if (trending != null) {
                        val userProgress = challenge.userProgress
                        val progressValue = userProgress?.value ?: 0L
                        if (progressValue == 100L) {
                            trending = null
                        }
                    }
                    // `trendingResult` is null exactly when `trending` is null. That null is what
                    // selects the tick icon in the next block.
                    val trendingResult: Unit?
                    if (trending == null) {
                        // Each path passes its own distinct key to `a0` and makes as many
                        // `t(false)` calls as `a0` calls. The null path makes one pair; the
                        // non-null path makes two nested pairs.
                        composerImpl.a0(-100417226)
                        composerImpl.t(false)
                        trendingResult = null
                    } else {
                        composerImpl.a0(-100417225)
                        if (trending) {
                            composerImpl.a0(137418898)
                            // The trending icon is 12 by 12, aligned to the center end of the 18
                            // box, with a fixed tint. A false flag takes the inner else branch,
                            // which draws nothing but still uses its own `a0` key.
                            val trendingPainter = r1.f_2.painterResource(R.drawable.ic_fitness_trending,
                                composerImpl, 6)
                            val trendingTint = g1_2.c(4294216499L)
                            u5_2.Icon_ww6aTOc_3(trendingPainter, null,
                                boxScope.align(androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.width_3ABfNKs(modifier,
                                    mediumSpacing), mediumSpacing), alignment.getCenterEnd()), trendingTint, composerImpl, 3120, 0)
                        } else {
                            composerImpl.a0(131015476)
                        }
                        composerImpl.t(false)
                        composerImpl.t(false)
                        trendingResult = Unit
                    }
                    if (trendingResult == null) {
                        // The tick icon fills the whole 18 box. So isTrending null, or any flag
                        // with progress 100, shows the tick, while isTrending false leaves the box
                        // empty.
                        composerImpl.a0(-99766101)
                        val tickPainter = r1.f_2.painterResource(R.drawable.ic_fitness_tick,
                            composerImpl, 6)
                        val tickTint = g1_2.c(4278484992L)
                        u5_2.Icon_ww6aTOc_3(tickPainter, null,
                            androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.width_3ABfNKs(modifier,
                                iconSize), iconSize), tickTint, composerImpl, 3504, 0)
                        composerImpl.t(false)
                    } else {
                        composerImpl.a0(412397943)
                        composerImpl.t(false)
                    }
                    // These three `t(true)` calls, together with the four later in this branch,
                    // make seven, equal to the number of layouts opened in it.
                    composerImpl.t(true)
                    composerImpl.t(true)
                    composerImpl.t(true)

                    // Badge image overlapping the header
                    val badgeIcon = challenge.badgeIcon
                    // A missing badge icon passes a null URL to `AsyncImage`. The image modifier
                    // is still sized 49 wide and 57 high, offset 12 and 33 from the outer box's
                    // top start, with crop scaling.
                    val badgeUrl = badgeIcon?.iconUrl
                    val crop = androidx.compose.ui.layout.y_2.Companion.getCrop()
                    coil3.compose.f0_2.AsyncImage_10Xjiaw(badgeUrl, null,
                        androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.width_3ABfNKs(boxScope.align(androidx.compose.foundation.layout.e.offset_VpY3zN4(modifier,
                            mediumSpacing, 33f), alignment.getTopStart()), 49f), 57f), null, null, null, crop, 0.0f, null, 0, false, composerImpl,
                        1572912, 0, 1976)

                    // Content column
                    val contentPadding = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.f_2.c(modifier,
                        mediumSpacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, mediumSpacing, 7)
                    val headerInset = 102f
                    val contentModifier = androidx.compose.foundation.layout.g_2.fillMaxWidth(androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e.a(contentPadding,
                        0.0f, headerInset, 1), 0.0f, 0.0f, 0.0f, headerInset, 7), 1.0f)
                    // The content column stacks its children from the top and aligns them to the
                    // start edge. Its width is set by `fillMaxWidth`.
                    val columnPolicy = c0.f0_2.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composerImpl, 0)
                    val columnKeyHash = o_2.getCurrentCompositeKeyHashCode(composerImpl, 0).hashCode()
                    val columnLocals = composerImpl.getCurrentCompositionLocalMap()
                    val columnMaterialized = s_2.materializeModifier(composerImpl, contentModifier)
                    val columnConstructor = nodeFactory.getConstructor()
                    if (composerImpl.getApplier() == null) {
                        o_2.a()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    if (composerImpl.n) {
                        composerImpl.createNode(columnConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    val columnUpdater = h7_2.constructor_impl(composerImpl)
                    val columnSetKeyHash = LayoutNodeSetup.setPolicyAndLocals(nodeFactory, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    val columnComposer = columnUpdater as x_2
                    if (columnComposer.n || columnComposer.rememberedValue() != columnKeyHash) {
                        LayoutNodeSetup.setCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, columnSetKeyHash)
                    }
                    h7_2.set_impl_2(columnComposer, columnMaterialized, nodeFactory.getSetModifier())
                    val columnScope = i0_2.INSTANCE

                    // Title row
                    val titleSpaceBetween = arrangement.getSpaceBetween()
                    val titleCenterVertically = alignment.getCenterVertically()
                    val titleRowModifier = androidx.compose.foundation.layout.g_2.fillMaxWidth(modifier, 1.0f)
                    // The title row again uses space-between and vertical centering, placing the
                    // title text at the start and the recurring icon at the end.
                    val titleRowPolicy = d2_2.rowMeasurePolicy(titleSpaceBetween, titleCenterVertically, composerImpl, 54)
                    val titleRowKeyHash = o_2.getCurrentCompositeKeyHashCode(composerImpl, 0).hashCode()
                    val titleRowLocals = composerImpl.getCurrentCompositionLocalMap()
                    val titleRowMaterialized = s_2.materializeModifier(composerImpl, titleRowModifier)
                    val titleRowConstructor = nodeFactory.getConstructor()
                    if (composerImpl.getApplier() == null) {
                        o_2.a()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    if (composerImpl.n) {
                        composerImpl.createNode(titleRowConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    val titleRowUpdater = h7_2.constructor_impl(composerImpl)
                    val titleRowSetKeyHash = LayoutNodeSetup.setPolicyAndLocals(nodeFactory, titleRowUpdater, titleRowPolicy, titleRowUpdater, titleRowLocals)
                    val titleRowComposer = titleRowUpdater as x_2
                    if (titleRowComposer.n || titleRowComposer.rememberedValue() != titleRowKeyHash) {
                        LayoutNodeSetup.setCompositeKeyHash(titleRowKeyHash, titleRowComposer, titleRowKeyHash, titleRowSetKeyHash)
                    }
                    h7_2.set_impl_2(titleRowComposer, titleRowMaterialized, nodeFactory.getSetModifier())
                    val title = challenge.title
                    // A null title renders as an empty string; the title style uses the bold font
                    // file, a bold weight and a fixed color.
                    val titleText = title ?: ""
                    val boldFont = androidx.compose.ui.text.font.a0_2.FontFamily(h0_2.a(R.font.manrope_bold_file))
                    val titleFontSize = e0_2.d(14)
                    val titleLineHeight = e0_2.d(18)
                    val bold = fontWeights.getBold()
                    val titleColor = g1_2.c(4278190080L)
                    val titleStyle = u1_2(titleColor, titleFontSize, bold, null, boldFont, 0L, 0, 0, titleLineHeight, 16646104)
                    val smallGap = 4f
                    md_2.Text_Nvy7gAk(titleText,
                        g2_2.a(rowScope, androidx.compose.foundation.layout.f_2.d(modifier, 0.0f, 0.0f, smallGap, 0.0f, 11)),
                        0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, composerImpl, 0,
                        24960, 110588)
                    val recurringPainter = r1.f_2.painterResource(R.drawable.ic_recurring, composerImpl,
                        6)
                    val recurringTint = g1_2.c(4278388498L)
                    u5_2.Icon_ww6aTOc_3(recurringPainter, null,
                        androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.width_3ABfNKs(modifier,
                            smallSpacing), mediumSpacing), recurringTint, composerImpl, 3504, 0)
                    composerImpl.t(true)
                    m2_2.Spacer(androidx.compose.foundation.layout.g_2.height_3ABfNKs(modifier, 2f), composerImpl, 6)

                    // Short description
                    val shortDescription = challenge.shortDescription
                    // A null short description renders as empty text in the medium font at the
                    // same size and line height as the start text.
                    val descriptionText = shortDescription ?: ""
                    val descriptionFont = androidx.compose.ui.text.font.a0_2.FontFamily(h0_2.a(R.font.manrope_medium_file))
                    val descriptionFontSize = e0_2.d(12)
                    val descriptionLineHeight = e0_2.d(16)
                    val descriptionWeight = fontWeights.getMedium()
                    val descriptionColor = g1_2.c(4278388498L)
                    md_2.Text_Nvy7gAk(descriptionText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                        null, u1_2(descriptionColor, descriptionFontSize, descriptionWeight, null, descriptionFont, 0L, 0, 0, descriptionLineHeight, 16646104), composerImpl, 0, 24960,
                        110590)
                    // A weight of 1 with fill true lets this spacer take whatever height the
                    // column has left. That keeps the date range, participants row and join button
                    // together after it.
                    m2_2.Spacer(columnScope.weight(modifier, 1.0f, true), composerImpl, 0)

                    // Date range, shown only when both dates are present
                    val startDate = challenge.startDate
                    // Both dates must be non-null for the range to show; either null skips it. The
                    // outer and inner checks each pass their own pair of `a0` keys. The inner
                    // `t(false)` and the outer `t(false)` keep the calls balanced on all three
                    // paths.
                    if (startDate == null) {
                        composerImpl.a0(1023149572)
                    } else {
                        composerImpl.a0(1023149573)
                        val endDate = challenge.endDate
                        if (endDate == null) {
                            composerImpl.a0(1156599374)
                        } else {
                            composerImpl.a0(1156599375)
                            // Parsing needs an ISO date-time with an offset; a string without one
                            // throws DateTimeParseException during composition. `toLocalDate`
                            // keeps the calendar day in the string's own offset, with no
                            // conversion to the device zone.
                            val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
                            val startDay = OffsetDateTime.parse(startDate, formatter).toLocalDate()
                            val endDay = OffsetDateTime.parse(endDate, formatter).toLocalDate()
                            val dateFont = androidx.compose.ui.text.font.a0_2.FontFamily(h0_2.a(R.font.manrope_medium_file))
                            val dateFontSize = e0_2.d(12)
                            val dateLineHeight = e0_2.d(16)
                            val dateWeight = fontWeights.getMedium()
                            val dateColor = g1_2.c(4281811281L)
                            DateRangeViewKt.DateRangeView(startDay, endDay,
                                u1_2(dateColor, dateFontSize, dateWeight, null, dateFont, 0L, 0, 0, dateLineHeight, 16646104), modifier, composerImpl, 3072, 0)
                        }
                        composerImpl.t(false)
                    }
                    composerImpl.t(false)
                    m2_2.Spacer(androidx.compose.foundation.layout.g_2.height_3ABfNKs(modifier, 6f), composerImpl, 6)

                    // Participants row
                    val participantsRowPolicy = d2_2.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composerImpl, 0)
                    val participantsRowKeyHash = o_2.getCurrentCompositeKeyHashCode(composerImpl, 0).hashCode()
                    val participantsRowLocals = composerImpl.getCurrentCompositionLocalMap()
                    val participantsRowMaterialized = s_2.materializeModifier(composerImpl, modifier)
                    val participantsRowConstructor = nodeFactory.getConstructor()
                    if (composerImpl.getApplier() == null) {
                        o_2.a()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    if (composerImpl.n) {
                        composerImpl.createNode(participantsRowConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    val participantsRowUpdater = h7_2.constructor_impl(composerImpl)
                    val participantsRowSetKeyHash = LayoutNodeSetup.setPolicyAndLocals(nodeFactory, participantsRowUpdater, participantsRowPolicy, participantsRowUpdater, participantsRowLocals)
                    val participantsRowComposer = participantsRowUpdater as x_2
                    if (participantsRowComposer.n || participantsRowComposer.rememberedValue() != participantsRowKeyHash) {
                        LayoutNodeSetup.setCompositeKeyHash(participantsRowKeyHash, participantsRowComposer, participantsRowKeyHash, participantsRowSetKeyHash)
                    }
                    h7_2.set_impl_2(participantsRowComposer, participantsRowMaterialized, nodeFactory.getSetModifier())
                    val participantsPainter = r1.f_2.painterResource(R.drawable.ic_fitness_participants,
                        composerImpl, 6)
                    val participantsTint = g1_2.c(4278190080L)
                    val participantIconSize = 16f
                    u5_2.Icon_ww6aTOc_3(participantsPainter, null,
                        androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.width_3ABfNKs(modifier,
                            participantIconSize), participantIconSize), participantsTint, composerImpl, 3504, 0)
                    m2_2.Spacer(androidx.compose.foundation.layout.g_2.width_3ABfNKs(modifier, smallGap), composerImpl, 6)
                    // Typing the count as `Any?` lets the elvis fall back to an empty string. Null
                    // shows nothing, and any other value shows its `toString()`, so 42 shows as
                    // 42.
                    val participantCount: Any? = challenge.participantCount
                    val participantText = (participantCount ?: "").toString()
                    val participantFont = androidx.compose.ui.text.font.a0_2.FontFamily(h0_2.a(R.font.manrope_medium_file))
                    val participantFontSize = e0_2.d(12)
                    val participantLineHeight = e0_2.d(16)
                    val participantWeight = fontWeights.getMedium()
                    val participantColor = g1_2.c(4278190080L)
                    md_2.Text_Nvy7gAk(participantText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, u1_2(participantColor, participantFontSize, participantWeight, null, participantFont, 0L, 0, 0, participantLineHeight, 16646104), composerImpl, 0, 0, 131070)
                    composerImpl.t(true)
                    m2_2.Spacer(androidx.compose.foundation.layout.g_2.height_3ABfNKs(modifier, mediumSpacing), composerImpl, 6)

                    // Join button, enabled until the user has joined
                    val hasJoined = challenge.hasJoined
                    // A null `hasJoined` counts as not joined. Null or false leaves the button
                    // enabled; only true disables it.
                    val joinEnabled = !(hasJoined ?: false)
                    val joinModifier = androidx.compose.foundation.layout.g_2.height_3ABfNKs(androidx.compose.foundation.layout.g_2.fillMaxWidth(modifier,
                        1.0f), 28f)
                    // `changed(onClick)` compares the lambda by equality, and
                    // `changedInstance(challenge)` compares by identity. `BoundAction` with code 1
                    // is rebuilt when either reports a change, and it captures both.
                    val joinInputsChanged = composerImpl.changed(onClick) or composerImpl.changedInstance(challenge)
                    var onJoin = composerImpl.rememberedValue()
                    if (joinInputsChanged || onJoin === v_2.Companion.getEmpty()) {
                        onJoin = BoundAction(1, onClick, challenge)
                        composerImpl.updateRememberedValue(onJoin)
                    }
                    ActivityButtonKt.ActivityButton(onJoin as () -> Unit, joinModifier, joinEnabled, composerImpl, 48, 0)
                    composerImpl.t(true)
                    composerImpl.t(true)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            2 -> {
                // Selector 2 keeps `previous` as a running total across calls. `f` receives the
                // gap between the new value and the total, and its result is added back. Example:
                // previous 10 and p0 25 call `f` with 15. A return of 15 moves previous to 25; a
                // return of 12 moves it to 22.
                val previous = a1 as Ref.FloatRef
                val scrollScope = a2 as n3_2
                val value = p0 as Float
                val element = previous.element
                previous.element = scrollScope.f(value - element) + element
                return Unit
            }
            3 -> {
                // Selector 3 derives the column sizes and offsets of a vertical grid from the
                // incoming constraints and returns them together in a `t0_2`. The `p0` density
                // converts the arrangement spacing.
                val cells = a1 as androidx.compose.foundation.lazy.grid.c_2
                val arrangement = a2 as c0.o_2
                val density = p0 as f2.e
                val constraints = p1 as f2.c_2
                // The value from `f2.c_2.h` is the width used for every step below. If it equals
                // Int.MAX_VALUE, `throwIllegalArgumentException` is called with the width message
                // before any size is computed.
                if (f2.c_2.h(constraints.a) == Int.MAX_VALUE) {
                    b0.e.throwIllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = f2.c_2.h(constraints.a)
                val spacing = density.K(arrangement.a())
                val sizes = (cells as androidx.compose.foundation.lazy.grid.b_2)
                    .calculateCrossAxisCellSizes(density, gridWidth, spacing).toIntArray()
                // `positions` gets one slot per computed cell size and starts filled with zeros.
                // It is passed to `arrange` with a left-to-right direction, then returned
                // alongside `sizes`.
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, gridWidth, sizes, f2.a0_2.Ltr, positions)
                return t0_2(sizes, positions)
            }
            4 -> {
                // Selector 4 mirrors selector 3 for a horizontal grid. It reads the bound through
                // `f2.c_2.g`, fails with the height message on Int.MAX_VALUE, and calls an
                // `arrange` that takes no layout direction.
                val cells = a1 as androidx.compose.foundation.lazy.grid.c_2
                val arrangement = a2 as c0.s_2
                val density = p0 as f2.e
                val constraints = p1 as f2.c_2
                if (f2.c_2.g(constraints.a) == Int.MAX_VALUE) {
                    b0.e.throwIllegalArgumentException("LazyHorizontalGrid's height should be bound by parent.")
                }
                val gridHeight = f2.c_2.g(constraints.a)
                val spacing = density.K(arrangement.a())
                val sizes = (cells as androidx.compose.foundation.lazy.grid.b_2)
                    .calculateCrossAxisCellSizes(density, gridHeight, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, gridHeight, sizes, positions)
                return t0_2(sizes, positions)
            }
            5 -> {
                // Selector 5 wraps the captured item provider and the incoming measure scope in a
                // `k1_2`. It returns the result of measuring that with the captured policy and the
                // constraints' packed value.
                val itemProvider = a1 as z0_2
                val measurePolicy = a2 as i1_2
                val measureScope = p0 as q4_2
                val constraints = p1 as f2.c_2
                return measurePolicy.measure_0kLqBqw(k1_2(itemProvider, measureScope), constraints.a)
            }
            6 -> {
                // Same running-total update as selector 2, written as an increment. Example:
                // previous 10, p0 25 and a return of 15 from `f` give 25. Here the captured scope
                // is typed `c2_2` and used as `n3_2`.
                val previous = a1 as Ref.FloatRef
                val scrollScope: n3_2 = a2 as c2_2
                val value = p0 as Float
                val consumed = scrollScope.f(value - previous.element)
                previous.element += consumed
                return Unit
            }
            7 -> {
                // Selector 7 forwards the captured context menu data and state, with the composer,
                // to `p_2.a`; `p1` is never read.
                val contextMenuData = a1 as i0.h_2
                val contextMenuState = a2 as i0.d_2
                val composer = p0 as v_2
                androidx.compose.foundation.text.contextmenu.internal.p_2.a(contextMenuData, contextMenuState, composer, a4_2.a(1))
                return Unit
            }
            8 -> {
                // Selector 8 hands the captured drawable and the composer to the captured icon
                // renderer; `p1` is never read.
                val iconRenderer = a1 as androidx.compose.foundation.text.contextmenu.internal.y_2
                val drawable = a2 as Drawable
                val composer = p0 as v_2
                iconRenderer.a(drawable, composer, a4_2.a(49))
                return Unit
            }
            9 -> {
                // Selector 9 adds platform context menu items for a text field. It passes the
                // editable flag from `x()`, the visual text and its selection wrapped in `r1_2`,
                // and the platform selection behaviours. It also passes a `k` built from the
                // selection state, the coroutine scope and the context with code 10.
                val selectionState = a1 as androidx.compose.foundation.text.input.internal.selection.x_2
                val coroutineScope = a2 as q0_2
                val menuBuilder = p0 as h0.a_2
                val context = p1 as Context
                val editable = selectionState.x()
                val text = selectionState.`getTextFieldState$foundation_release`().getVisualText().getText()
                val selection = selectionState.`getTextFieldState$foundation_release`().getVisualText().a
                g0_2.addPlatformTextContextMenuItems_71BSaZU(menuBuilder, context, editable, text, r1_2(selection),
                    selectionState.`getPlatformSelectionBehaviors$foundation_release`(), k(selectionState, coroutineScope, context, 10))
                return Unit
            }
            10 -> {
                val selectionManager = a1 as i3_2
                val coroutineScope = a2 as q0_2
                val menuBuilder = p0 as h0.a_2
                val context = p1 as Context
                // Selector 10 is the selection-manager variant. The text is null when there is no
                // transformed text, and the selection is null when there is no latest selection.
                // Both nulls are passed on unchanged, and its `k` uses code 12.
                val editable = selectionManager.p()
                val transformedText = selectionManager.`getTransformedText$foundation_release`()
                val text = transformedText?.getText()
                val latestSelection = selectionManager.`getLatestSelection_MzsxiRA$foundation_release`()
                val mappedSelection: r1_2?
                if (latestSelection != null) {
                    val range = latestSelection.a
                    val offsetMapping = selectionManager.`getOffsetMapping$foundation_release`()
                    // Map both ends of the packed range (start in the high 32 bits, end in the low 32 bits)
                    val mappedRange = s1_2.a(offsetMapping.g((range shr 32).toInt()), offsetMapping.g((range and 0xffffffffL).toInt()))
                    mappedSelection = r1_2(mappedRange)
                } else {
                    mappedSelection = null
                }
                g0_2.addPlatformTextContextMenuItems_71BSaZU(menuBuilder, context, editable, text, mappedSelection,
                    selectionManager.`getPlatformSelectionBehaviors$foundation_release`(), k(selectionManager, coroutineScope, context, 12))
                return Unit
            }
            11 -> {
                // Selector 11 runs once per removed slot value, with `p0` as the slot index and
                // `p1` as the stored value, and acts only on three value kinds.
                val rememberManager = a1 as y4_2
                val slotWriter = a2 as q5_2
                val slotIndex = p0 as Int
                // `p_2` values go to `deactivating`. `a5_2` values whose wrapped value is not an
                // `f5_2` go first to `a0_2.f` with the writer and index, then to `forgetting`.
                // `z3_2` values go to `a0_2.f` before their `g()`. Any other value, null included,
                // is left untouched.
                if (p1 is androidx.compose.runtime.p_2) {
                    (rememberManager as z0.x_2).deactivating(p1)
                } else if (p1 is a5_2) {
                    if (p1.getWrapped() !is f5_2) {
                        a0_2.f(slotWriter, slotIndex, p1)
                        (rememberManager as z0.x_2).forgetting(p1)
                    }
                } else if (p1 is z3_2) {
                    a0_2.f(slotWriter, slotIndex, p1)
                    p1.g()
                }
                return Unit
            }
            12 -> {
                // Selector 12 forwards the captured state holder and content lambda, with the
                // composer, to `r_2.a`; `p1` is never read.
                val stateHolder = a1 as i_2
                val content = a2 as (v_2, Int) -> Unit
                val composer = p0 as v_2
                r_2.a(stateHolder, content, composer, a4_2.a(1))
                return Unit
            }
            13 -> {
                // Selector 13 wraps the incoming constraints and measure scope in a `c0.e0_2`. It
                // subcomposes the captured content under the Unit slot through a `k` built with
                // code 18, and measures the resulting measurables with the captured policy against
                // the same constraints.
                val measurePolicy = a1 as e2_2
                val content = a2 as Function3<*, *, *, *>
                val measureScope = p0 as q4_2
                val constraints = p1 as f2.c_2
                val constraintsScope = c0.e0_2(constraints.a, measureScope)
                return measurePolicy.measure_3p2s80s(measureScope,
                    measureScope.subcompose(Unit,
                        z0.o_2.composableLambdaInstance(-431986394, true,
                            androidx.compose.foundation.lazy.grid.k(18, content, constraintsScope))), constraints.a)
            }
            14 -> {
                // Selector 14 draws the spot booking screen for the captured activity, with the
                // screen argument held in a shared reference cell.
                val screenArgumentRef = a1 as Ref.ObjectRef<*>
                val activity = a2 as SpotBookingActivity
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                SpotBookingActivity.Companion
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    // The cell's element is read on every recomposition and must be a non-null
                    // String at that moment, since the cast fails otherwise.
                    val screenArgument = screenArgumentRef.element as String
                    val activityChanged = composerImpl.changedInstance(activity)
                    var firstAction = composerImpl.rememberedValue()
                    if (activityChanged || firstAction === v_2.Companion.getEmpty()) {
                        firstAction = mb_2(activity, 18)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    val onFirstAction = firstAction as () -> Unit
                    // The activity is checked again for the second cached action, so each
                    // remembered action has its own check-and-store. Both are rebuilt together
                    // whenever the activity instance changes.
                    val activityChangedAgain = composerImpl.changedInstance(activity)
                    var secondAction = composerImpl.rememberedValue()
                    if (activityChangedAgain || secondAction === v_2.Companion.getEmpty()) {
                        secondAction = c_2(activity, 11)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    // The booking model is read from the activity each time this body recomposes,
                    // while the two actions come from the cache above.
                    SpotBookingScreenKt.SpotBookingScreen(screenArgument, onFirstAction, secondAction as (Any?, Any?) -> Unit, activity.bookingModel(),
                        composerImpl, 0, 0)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            15 -> {
                // Selector 15 forwards the captured module item and its action callback, with the
                // composer, to `ModuleContent`; `p1` is never read.
                val module = a1 as ModuleItem
                val onAction = a2 as (Any?) -> Unit
                val composer = p0 as v_2
                ModuleContentKt.ModuleContent(module, onAction, composer, a4_2.a(1))
                return Unit
            }
            16 -> {
                // Selector 16 follows the same pattern as selector 26 for appointments: a
                // `TextButton` with `AppointmentsComposables` content and a cached
                // `BoundClickAction` with code 5.
                val stateHolder = a1 as AppointmentsStateHolder
                val actionState = a2 as AppointmentActionState
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    val inputsChanged = composerImpl.changedInstance(stateHolder) or composerImpl.changedInstance(actionState)
                    var onClick = composerImpl.rememberedValue()
                    if (inputsChanged || onClick === v_2.Companion.getEmpty()) {
                        onClick = BoundClickAction(5, stateHolder, actionState)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    f2_2.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        AppointmentsComposables.INSTANCE.`getLambda$_1041622969$app_release`(), composerImpl,
                        805306368, 510)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            17 -> {
                // The cast order follows the crossed-over storage from the (ic_2, String, Int)
                // constructor: the host state comes from `a2` and the message from `a1`.
                val hostState = a2 as ic_2
                val message = a1 as String
                val composer = p0 as v_2
                AppointmentSnackbarKt.AppointmentSnackbar(hostState, message, composer, a4_2.a(7))
                return Unit
            }
            18 -> {
                // Selector 18 passes only the state's challenges list and the click callback to
                // the see-all tab content. When `S` returns false, `U` is called instead.
                val state = a1 as ChallengeListState
                val onClick = a2 as (Any?) -> Unit
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    ChallengeSeeAllTabKt.ChallengeSeeAllTabContent(state.challenges, onClick, composerImpl, 0)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            19 -> {
                // Selector 19 draws an error snackbar host for the captured host state. It uses
                // the error icon, the alert color from the theme, two colors derived from the
                // theme through `io.realm.i_2`, and the localized dismiss string.
                val colors = a1 as AppColors
                val hostState = a2 as ic_2
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    val snackbarColor = io.realm.i_2.C(colors)
                    val snackbarContentColor = io.realm.i_2.d(colors)
                    ErrorSnackbarHostKt.ErrorSnackbarHost_kXwM9vE(hostState, R.drawable.ic_v2_error,
                        g1_2.a(colors.secondary.alert), snackbarColor, snackbarContentColor, null, 0, 0, 0, 0,
                        r1.i_2.stringResource(R.string.dismiss, composerImpl, 6), false, 0L, composerImpl, 54, 0, 7136)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            20 -> {
                // Only a change in `onDismiss` rebuilds the handler. A different `dialogState`
                // instance on its own keeps the earlier `OtpDialogAction` and the dialog state it
                // captured.
                val onDismiss = a1 as () -> Unit
                val dialogState = a2 as l2_2
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    val dismissChanged = composerImpl.changed(onDismiss)
                    var onClick = composerImpl.rememberedValue()
                    if (dismissChanged || onClick === v_2.Companion.getEmpty()) {
                        onClick = OtpDialogAction(onDismiss, dialogState, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    f2_2.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        OtpValidationComposables.INSTANCE.`getLambda$565298323$app_release`(),
                        composerImpl, 805306368, 510)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            21 -> {
                // Selector 21 draws a centered top app bar. The title lambda comes from
                // `MembershipComposables`, a remembered lambda is built from `c_2(activity, 18)`,
                // and the container color is taken from the theme's base tint.
                val colors = a1 as AppColors
                val activity = a2 as Activity
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    androidx.compose.material3.g0_2.CenterAlignedTopAppBar_GHTll3U(MembershipComposables.INSTANCE.`getLambda$514761656$app_release`(),
                        null,
                        z0.o_2.rememberComposableLambda(266793462, true, c_2(activity, 18), composerImpl, 54),
                        null, 0.0f, null,
                        me_2.INSTANCE.topAppBarColors_5tl4gsc(g1_2.a(colors.tintAndShade.baseColor()), 0L, 0L, 0L, 0L,
                            0L, composerImpl, 0, 62), null, composerImpl, 390, 186)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            // Selector 22 delegates everything to `NPSActivity.composeContent`, passing the change
            // flags through unchanged and returning its result.
            22 -> return NPSActivity.composeContent(a1 as NPSActivity, a2 as NPSModule, p0 as v_2, p1 as Int)
            23 -> {
                // Selector 23 draws the occupancy trend title in the theme's title color with the
                // bold font file.
                val trendInfo = a1 as OccupancyTrendInfo
                val trendColors = a2 as OccupancyTrendColors
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    composerImpl.a0(-1671704544)
                    val screenTitle = trendInfo.screenTitle
                    // `isBlank` treats empty and whitespace-only titles alike. Example: a title of
                    // three spaces shows the default title string resource, while "Gym" shows as
                    // is.
                    val title = if (screenTitle.isBlank())
                        r1.i_2.stringResource(R.string.occupancy_trend_default_title, composerImpl, 6) else screenTitle
                    composerImpl.t(false)
                    val fontFamily = androidx.compose.ui.text.font.a0_2.FontFamily(h0_2.a(R.font.manrope_bold_file))
                    val fontSize = e0_2.d(18)
                    val lineHeight = e0_2.d(16)
                    val bold = c1_2.Companion.getBold()
                    val letterSpacing = e0_2.c(-0.44)
                    val titleColor = trendColors.titleColor
                    md_2.Text_Nvy7gAk(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, u1_2(titleColor, fontSize, bold, null, fontFamily, letterSpacing, 0, 0, lineHeight, 16645976), composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            24 -> {
                // Selector 24 draws the back icon button. Its content lambda is built from the
                // trend colors with code 21, and clicking it calls `onBack` directly.
                val trendColors = a1 as OccupancyTrendColors
                val onBack = a2 as () -> Unit
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    // On the non-default path, the button gets a fixed `size_3ABfNKs` of 40 after
                    // a padding step with 8 in its first value.
                    val iconBackground = trendColors.iconBackground
                    // Without a background color the button keeps its default size and padding
                    s5_2.IconButton(onBack,
                        if (d1_2.b(iconBackground, d1_2.h)) d0_2.Companion
                        else androidx.compose.foundation.layout.g_2.size_3ABfNKs(androidx.compose.foundation.layout.f_2.d(d0_2.Companion,
                            8f, 0.0f, 0.0f, 0.0f, 14), 40f), false, null, null, null,
                        z0.o_2.rememberComposableLambda(-971084194, true, c_2(trendColors, 21), composerImpl, 54), composerImpl,
                        1572864, 60)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            25 -> {
                // Selector 25 follows the same pattern as selector 26 for session details: a
                // `TextButton` with `SessionDetailComposables` content and a cached
                // `BoundClickAction` with code 14 over the view model and action state.
                val model = a1 as SessionDetailsViewModel
                val actionState = a2 as SessionDetailActionState
                val composer = p0 as v_2
                val changedFlags = p1 as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as x_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    a0_2.a
                    val inputsChanged = composerImpl.changedInstance(model) or composerImpl.changedInstance(actionState)
                    var onClick = composerImpl.rememberedValue()
                    if (inputsChanged || onClick === v_2.Companion.getEmpty()) {
                        onClick = BoundClickAction(14, model, actionState)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    f2_2.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        SessionDetailComposables.INSTANCE.`getLambda$_274113362$app_release`(), composerImpl,
                        805306368, 510)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            // Selectors 26 to 28 run in the private helpers above, which read the same captured
            // fields.
            26 -> return sessionDialogButton(p0, p1)
            27 -> return statusLabel(p0, p1)
            28 -> return balloonTouch(p0, p1)
            else -> {
                // Reached for every selector not listed above. It forwards the captured color and
                // content lambda, with the composer, to `TintedContent`, so the captures must be a
                // `d1_2` and a composable lambda.
                val color = a1 as d1_2
                val content = a2 as (v_2, Int) -> Unit
                val composer = p0 as v_2
                TintedContentKt.TintedContent(color, content, composer, a4_2.a(1))
                return Unit
            }
        }
    }
}
