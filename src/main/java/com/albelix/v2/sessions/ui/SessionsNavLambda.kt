/*
 * Registers the sessions navigation routes and adapts Coil image-painter states, packed into one
 * Function1 whose `kind` picks one of five behaviors. Each branch casts the three captured values
 * and the argument to the types it expects, so the captured values must match the chosen kind or
 * invoke throws ClassCastException. Kind 0 adds four destinations to a NavGraphBuilder: session
 * list, session detail, cart and my bookings, each backed by composable content. Kind 1 navigates
 * a back stack entry, kinds 2 and 3 rewrite or dispatch an AsyncImagePainter.State, and every
 * other kind adds one list item per element to a LazyListScope.
 */
package com.albelix.v2.sessions.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException
import com.albelix.mfClass.spotbooking.SpotBookingLambda
import com.albelix.module.Module
import com.albelix.v2.cart.ui.CartItemLambda
import com.albelix.v2.mybookings.ui.myBookingsNavArguments
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

/**
 * The meaning and order of the captured values differ per kind: kind 0 takes controller, view
 * model and module, kind 1 takes navigator, options and extras, kinds 2 and 3 take three nullable
 * painters or callbacks, and the rest take a list and two nullable strings.
 */
class SessionsNavLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The result depends on the branch: Unit for kinds 0, 3 and the list branch, a back stack
     * entry or null for kind 1, and a possibly rewritten state for kind 2.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val navigationAction = capturedFirst as NavHostController
                val sessionsViewModel = capturedSecond as SessionsViewModelContract
                val module = capturedThird as Module
                val navGraphBuilder = arg as NavGraphBuilder
                // The three-argument SessionsRouteLambda constructor fixes its selector at 0,
                // which renders the sessions list.
                navGraphBuilder.composable(
                    "session_list",
                    content = composableLambdaInstance(
                        -1778269785,
                        true,
                        SessionsRouteLambda(navigationAction, sessionsViewModel, module)
                    )
                )
                // sessionId is a required path segment and hideToolbarCartIcon an optional query
                // parameter, so both "sessionDetail/abc" and
                // "sessionDetail/abc?hideToolbarCartIcon=true" match; selector 1 reads both values
                // back from the entry's arguments.
                navGraphBuilder.composable(
                    "sessionDetail/{sessionId}?hideToolbarCartIcon={hideToolbarCartIcon}",
                    listOf(
                        navArgument("sessionId", SessionNavArgumentBuilder(0)),
                        navArgument("hideToolbarCartIcon", SessionNavArgumentBuilder(1))
                    ),
                    content = composableLambdaInstance(
                        1732909406,
                        true,
                        SessionsRouteLambda(module, sessionsViewModel, navigationAction, 1)
                    )
                )
                // Selector 2 falls into the last branch of SessionsRouteLambda, which builds the
                // cart screen.
                navGraphBuilder.composable(
                    "cart",
                    content = composableLambdaInstance(
                        -1555135201,
                        true,
                        SessionsRouteLambda(module, sessionsViewModel, navigationAction, 2)
                    )
                )
                // The argument definitions for this route come from myBookingsNavArguments rather
                // than being declared here.
                navGraphBuilder.composable(
                    "myBookings?fromCartAfterPaymentSuccess={fromCartAfterPaymentSuccess}",
                    myBookingsNavArguments(),
                    content = composableLambdaInstance(
                        -548212512,
                        true,
                        androidx.compose.foundation.text.selection.u1_2(navigationAction, 1)
                    )
                )
                return Unit
            }

            1 -> {
                // Navigates one back stack entry and returns the entry that ends up on the stack.
                val navigator = capturedFirst as Navigator<NavDestination>
                val navOptions = capturedSecond as NavOptions?
                val navigatorExtras = capturedThird as Navigator.Extras?
                val backStackEntry = arg as NavBackStackEntry
                // An entry with no destination yields null without calling the navigator.
                val navDestination: NavDestination? = backStackEntry.destination
                if (navDestination != null) {
                    val navigatedTo: NavDestination? =
                        navigator.navigate(navDestination, backStackEntry.arguments, navOptions, navigatorExtras)
                    // A null result from navigate means no destination was reached, so null is
                    // returned.
                    if (navigatedTo != null) {
                        // When the navigator lands on the same destination, the original entry is
                        // kept; otherwise a new entry is built for the destination actually
                        // reached, with that destination's default arguments merged into the
                        // original arguments.
                        if (navigatedTo == navDestination) return backStackEntry
                        return navigator.state.createBackStackEntry(
                            navigatedTo,
                            navigatedTo.addInDefaultArgs(backStackEntry.arguments)
                        )
                    }
                }
                return null
            }

            2 -> {
                val placeholderPainter = capturedFirst as Painter?
                val fallbackPainter = capturedSecond as Painter?
                val errorPainter = capturedThird as Painter?
                var state = arg as AsyncImagePainter.State
                // Success and Empty states pass through unchanged, and a painter is only swapped
                // when the matching painter is non-null; copy keeps the rest of the state.
                if (state is AsyncImagePainter.State.Loading) {
                    // Show the placeholder while loading.
                    if (placeholderPainter != null) {
                        state = state.copy(painter = placeholderPainter)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    // A missing-data error only ever uses the fallback painter: if the fallback is
                    // null the state is returned unchanged rather than falling back to the error
                    // painter.
                    if (state.result.throwable is NullRequestDataException) {
                        // The request had no data: show the fallback.
                        if (fallbackPainter != null) {
                            state = state.copy(painter = fallbackPainter)
                        }
                    } else if (errorPainter != null) {
                        state = state.copy(painter = errorPainter)
                    }
                }
                return state
            }

            3 -> {
                val loadingCallback = capturedFirst as ((AsyncImagePainter.State.Loading) -> Unit)?
                val successCallback = capturedSecond as ((AsyncImagePainter.State.Success) -> Unit)?
                val errorCallback = capturedThird as ((AsyncImagePainter.State.Error) -> Unit)?
                val state = arg as AsyncImagePainter.State
                // Each callback is optional and receives the state narrowed to its own subtype.
                if (state is AsyncImagePainter.State.Loading) {
                    loadingCallback?.invoke(state)
                } else if (state is AsyncImagePainter.State.Success) {
                    successCallback?.invoke(state)
                } else if (state is AsyncImagePainter.State.Error) {
                    errorCallback?.invoke(state)
                } else if (state !is AsyncImagePainter.State.Empty) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            else -> {
                val items = capturedFirst as List<*>
                val first = capturedSecond as String?
                val second = capturedThird as String?
                val lazyListScope = arg as LazyListScope
                // One item per element with no key, so items are identified by position;
                // SpotBookingLambda fills the content-type slot and CartItemLambda renders each
                // item with the two captured strings.
                lazyListScope.items(
                    items.size,
                    null,
                    SpotBookingLambda(items, 10),
                    composableLambdaInstance(
                        2039820996,
                        true,
                        CartItemLambda(items, first, second, 2)
                    )
                )
                return Unit
            }
        }
    }
}
