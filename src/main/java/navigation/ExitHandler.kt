/*
 * navigateBack just returns to the previous screen. An ExitHandlerAction also gets the params the
 * screen hands on and a success flag.
 */
package navigation

/** Leaves a screen, back to the one before it. */
interface ExitHandler {
    fun navigateBack()

    /** One way of leaving a screen, with what it hands on and whether its work succeeded. */
    fun interface ExitHandlerAction {
        fun perform(params: ExitParams, isSuccess: Boolean)
    }
}

/** What a screen hands on when it is left. */
class ExitParams
