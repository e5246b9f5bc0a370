/*
 * Supplies the composable content for three navigation routes, chosen by `selector`: 0 shows the
 * sessions list, 1 the session detail, and any other value the cart. The detail branch decodes the
 * session id, keeps a repository and three state holders in the composer's remembered slots,
 * launches a load effect keyed on the id, and then shows an error text, a spinner or the detail
 * screen depending on which state is set. The cart branch builds a CartViewModelFactory from
 * remembered callbacks and obtains a CartViewModel scoped to the back stack entry. Every
 * remembered value follows the same pattern: read the slot, then rebuild and store the value when
 * an input changed or the slot is still empty. Slots are matched by position, so these reads must
 * run in the same order on every recomposition.
 */
package com.albelix.v2.sessions.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.albelix.module.Module
import com.albelix.v2.appointments.ui.BackStackNavigationAction
import com.albelix.v2.cart.repository.CartRepository
import com.albelix.v2.cart.ui.CartScreenKt
import com.albelix.v2.cart.viewmodel.CartViewModel
import com.albelix.v2.cart.viewmodel.CartViewModelFactory
import com.albelix.v2.sessionDetail.SessionDetailScreenKt
import com.albelix.v2.sessionDetail.repository.SessionDetailRepositoryImpl
import com.albelix.v2.sessionDetail.viewmodel.CreationCallback
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract
import com.mfa.httpclient.HttpClientProvider
import java.net.URLDecoder
import theme.ThemeProvider

class SessionsRouteLambda(
    val module: Module,
    val sessionViewModel: SessionsViewModelContract,
    val navigator: NavHostController,
    val selector: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Reorders the parameters and fixes the selector at 0; this is the form used for the list
     * route.
     */
    constructor(
        navigator: NavHostController,
        sessionViewModel: SessionsViewModelContract,
        module: Module,
    ) : this(module, sessionViewModel, navigator, 0)

    /**
     * arg1 is never read; arg2 is the back stack entry, arg3 the composer, and arg4 the change
     * flags, which only the detail and cart branches use.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (selector) {
            0 -> {
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer
                // The list screen receives the entry's saved state handle, so values written there
                // survive for this entry.
                SessionsScreenKt.SessionsScreen(
                    navigator,
                    sessionViewModel,
                    module,
                    backStackEntry.savedStateHandle,
                    composer,
                    0
                )
                return Unit
            }

            1 -> {
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer
                val intValue = arg4 as Int
                // Without arguments or a sessionId the branch returns at the bottom without
                // emitting anything.
                val bundle = backStackEntry.arguments
                if (bundle != null) {
                    val sessionIdArgument = bundle.getString("sessionId")
                    if (sessionIdArgument != null) {
                        // The id is URL-decoded before any use, so "a%2Fb" becomes "a/b" and a "+"
                        // becomes a space; every later key and lookup uses the decoded form.
                        val decode: String = URLDecoder.decode(sessionIdArgument, "UTF-8")
                        val bundle2 = backStackEntry.arguments
                        // A missing hideToolbarCartIcon reads as false, both through
                        // Bundle.getBoolean's default and when the bundle is null.
                        val z: Boolean =
                            if (bundle2 != null) bundle2.getBoolean("hideToolbarCartIcon") else false
                        val module1: Module = module
                        // The repository is keyed on the module only, so changing the session id
                        // reuses the same repository instance.
                        val invalid0: Boolean = composer.changed(module1)
                        var objReused: Any? = composer.rememberedValue()
                        if (invalid0 || objReused == Composer.Empty) {
                            objReused = SessionDetailRepositoryImpl(HttpClientProvider.getInstance(null), module1)
                            composer.updateRememberedValue(objReused)
                        }
                        val sessionDetailRepository = objReused as SessionDetailRepositoryImpl
                        val invalid = composer.changed(decode)
                        var obj: Any? = composer.rememberedValue()
                        val sessionsViewModelContract = sessionViewModel
                        if (invalid || obj == Composer.Empty) {
                            // The session state is seeded from the view model's cached item for
                            // this id and rebuilt whenever the id changes; a null seed leads to
                            // the spinner branch until something writes a value.
                            obj = mutableStateOf(sessionsViewModelContract.getSessionById(decode))
                            composer.updateRememberedValue(obj)
                        }
                        val mutableState = obj as MutableState<SessionListItemPresentable?>
                        val invalid2 = composer.changed(decode)
                        var obj2: Any? = composer.rememberedValue()
                        if (invalid2 || obj2 == Composer.Empty) {
                            // The error message starts out null and the flag below starts out
                            // false; both are reset when the id changes, and
                            // SessionDetailLoadEffect receives them along with the session state.
                            obj2 = mutableStateOf<String?>(null)
                            composer.updateRememberedValue(obj2)
                        }
                        val mutableState2 = obj2 as MutableState<String?>
                        val invalid3 = composer.changed(decode)
                        var obj3: Any? = composer.rememberedValue()
                        if (invalid3 || obj3 == Composer.Empty) {
                            obj3 = mutableStateOf(false)
                            composer.updateRememberedValue(obj3)
                        }
                        val mutableState3 = obj3 as MutableState<Boolean>
                        // Non-short-circuit `or` makes every changed call run on every pass; each
                        // call consumes a composer slot, so skipping one with `||` would shift the
                        // slots read afterwards.
                        val invalidEffect: Boolean = composer.changed(mutableState2) or
                                composer.changed(mutableState3) or
                                composer.changedInstance(sessionsViewModelContract) or
                                composer.changed(decode) or
                                composer.changed(mutableState) or
                                composer.changedInstance(sessionDetailRepository)
                        var effect: Any? = composer.rememberedValue()
                        if (invalidEffect || effect == Composer.Empty) {
                            effect = SessionDetailLoadEffect(
                                sessionsViewModelContract,
                                decode,
                                sessionDetailRepository,
                                mutableState2,
                                mutableState3,
                                mutableState,
                                null
                            )
                            composer.updateRememberedValue(effect)
                        }
                        // Keyed on the decoded id only: a rebuilt effect lambda does not restart
                        // the running effect, but navigating to another id cancels it and starts a
                        // new one.
                        EffectsKt.LaunchedEffect(decode, effect as Function2<*, *, *>, composer, 0)
                        // The error check comes first, so an error message hides the detail screen
                        // even when a session is present; a null session without an error shows
                        // the spinner.
                        if (mutableState2.value != null) {
                            // Error message centered in a padded box.
                            composer.startReplaceGroup(-401109400)
                            val appTheme = ThemeProvider.getTheme()
                            val modifier: Modifier = Modifier.fillMaxSize(1.0f).padding(24.dp)
                            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                            val compositeKeyHash: Int =
                                ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materializedModifier: Modifier = composer.materializeModifier(modifier)
                            val nodeFactory = ComposeUiNode.Constructor
                            // A node can only be emitted when the composer has an applier.
                            if (composer.applier == null) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            // A new layout node is created only while inserting; on recomposition
                            // the existing node is reused and only its properties are updated.
                            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                            val updater = Updater<ComposeUiNode>(composer)
                            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            // The composite key hash is applied to the node only when inserting or
                            // when it differs from the hash stored in the slot.
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                composer.updateRememberedValue(compositeKeyHash)
                                composer.apply(compositeKeyHash, setCompositeKeyHash)
                            }
                            updater.set(materializedModifier, ComposeUiNode.SetModifier)
                            // The message is read again from the state for display; this branch is
                            // only entered when it was non-null.
                            val text: String = mutableState2.value!!
                            // The message is drawn centered in the theme's primary text color
                            // inside the padded, full-size box.
                            TextKt.Text_Nvy7gAk(
                                text,
                                null,
                                Color(appTheme.primary.textColor()),
                                null,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                TextAlign.Center,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                261114
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else if (mutableState.value == null) {
                            // Progress indicator while the session is loading.
                            composer.startReplaceGroup(-400505706)
                            val appTheme2 = ThemeProvider.getTheme()
                            val modifier: Modifier = Modifier.fillMaxSize(1.0f)
                            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                            val compositeKeyHash: Int =
                                ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materializedModifier: Modifier = composer.materializeModifier(modifier)
                            val nodeFactory = ComposeUiNode.Constructor
                            if (composer.applier == null) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                            val updater = Updater<ComposeUiNode>(composer)
                            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                composer.updateRememberedValue(compositeKeyHash)
                                composer.apply(compositeKeyHash, setCompositeKeyHash)
                            }
                            updater.set(materializedModifier, ComposeUiNode.SetModifier)
                            // The spinner uses the theme's primary accent color and is centered in
                            // a full-size box.
                            ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                                null,
                                Color(appTheme2.primary.accentColor()),
                                0.0f,
                                0L,
                                0,
                                0.0f,
                                composer,
                                0,
                                61
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-400126173)
                            // Non-null here because the previous branch handles a null session.
                            val session: SessionListItemPresentable = mutableState.value!!
                            val invalid4: Boolean = composer.changedInstance(sessionsViewModelContract)
                            var obj4: Any? = composer.rememberedValue()
                            if (invalid4 || obj4 == Composer.Empty) {
                                // The callback is remembered and rebuilt only when the view model
                                // instance changes.
                                obj4 = ViewModelCallback(sessionsViewModelContract, 3)
                                composer.updateRememberedValue(obj4)
                            }
                            val callback = obj4 as Function1<*, *>
                            val value: Boolean = mutableState3.value
                            // The creation callback is rebuilt on every pass with the current flag
                            // value, but the view model call only uses it when no
                            // SessionDetailsViewModel exists yet for this entry, so later flag
                            // changes do not reach an existing view model.
                            val creationCallback = CreationCallback(
                                sessionDetailRepository,
                                session,
                                module1,
                                callback,
                                value
                            )
                            val defaultViewModelCreationExtras = backStackEntry.defaultViewModelCreationExtras
                            // The flags expression keeps only selected bits of intValue: for 0x30
                            // it gives (6 and 0xe) shl 3 = 0x30, and for 0x8 it gives 0.
                            val n3 = ViewModelKt.viewModel(
                                SessionDetailsViewModel::class,
                                backStackEntry,
                                null,
                                creationCallback,
                                defaultViewModelCreationExtras,
                                composer,
                                (((intValue shr 3) and 0xe) shl 3) and 0x70,
                                0
                            ) as SessionDetailsViewModel
                            // The hideToolbarCartIcon value read above decides the toolbar cart
                            // icon, and the screen shares the entry's saved state handle with the
                            // list route.
                            SessionDetailScreenKt.SessionDetailScreen(
                                navigator,
                                n3,
                                sessionsViewModelContract,
                                z,
                                backStackEntry.savedStateHandle,
                                composer,
                                0,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        return Unit
                    }
                }
                return Unit
            }

            else -> {
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer
                val intValue = arg4 as Int
                // The repository and the factory below are created on every recomposition and are
                // not remembered; the view model call only uses the factory when no CartViewModel
                // exists yet for this entry.
                val cartRepository = CartRepository()
                val sessionsViewModelContract3 = sessionViewModel
                val invalid5: Boolean = composer.changedInstance(sessionsViewModelContract3)
                var obj5: Any? = composer.rememberedValue()
                if (invalid5 || obj5 == Composer.Empty) {
                    // Each callback below is remembered and rebuilt only when the view model or
                    // the controller instance it wraps changes.
                    obj5 = ViewModelCallback(sessionsViewModelContract3, 4)
                    composer.updateRememberedValue(obj5)
                }
                val cartCallback = obj5 as Function1<*, *>
                val navigation2: NavHostController = navigator
                val invalid6: Boolean = composer.changedInstance(navigation2)
                var obj6: Any? = composer.rememberedValue()
                if (invalid6 || obj6 == Composer.Empty) {
                    // This navigation action wraps the same controller that is passed to
                    // CartScreen.
                    obj6 = BackStackNavigationAction(navigation2, 11)
                    composer.updateRememberedValue(obj6)
                }
                val function03 = obj6 as Function0<*>
                val invalid7: Boolean = composer.changedInstance(sessionsViewModelContract3)
                var obj7: Any? = composer.rememberedValue()
                if (invalid7 || obj7 == Composer.Empty) {
                    obj7 = SessionsViewModelAction(sessionsViewModelContract3, 4)
                    composer.updateRememberedValue(obj7)
                }
                val function04 = obj7 as Function0<*>
                val cartViewModelFactory = CartViewModelFactory(
                    cartRepository,
                    module,
                    cartCallback,
                    function03,
                    function04
                )
                val defaultViewModelCreationExtras = backStackEntry.defaultViewModelCreationExtras
                // The CartViewModel is scoped to this back stack entry, so it survives
                // recomposition and is cleared with the entry.
                CartScreenKt.CartScreen(
                    navigation2,
                    ViewModelKt.viewModel(
                        CartViewModel::class,
                        backStackEntry,
                        null,
                        cartViewModelFactory,
                        defaultViewModelCreationExtras,
                        composer,
                        (((intValue shr 3) and 0xe) shl 3) and 0x70,
                        0
                    ) as CartViewModel,
                    composer,
                    0
                )
                return Unit
            }
        }
    }
}
