/*
 * Defines the one-shot effects the cart sends to its screen as subclasses of a sealed class, so a
 * when over them can be exhaustive. PaymentOutcomeEvent does not extend CartUiEvent and never
 * appears in such a when.
 */
package carteffects

import com.albelix.utils.GrantAction
import payment.PaymentResult

/** One-shot effects of the cart view model for its screen. */
sealed class CartUiEvent

class LicenceCheckEvent(val licence: String, val contextId: String?) : CartUiEvent()
/**
 * isLicenceCheck marks a link that belongs to the licence check flow.
 */
class DeepLinkEvent(val url: String, val isLicenceCheck: Boolean) : CartUiEvent()
class SuccessMessageEvent(val title: String?, val message: String?) : CartUiEvent()
class ErrorMessageEvent(val title: String?, val message: String?) : CartUiEvent()
class ToastEvent(val message: String?) : CartUiEvent()
/**
 * Effects that carry no data are single objects.
 */
object SuccessLottieEvent : CartUiEvent()
class IntentEvent(val response: PaymentResult) : CartUiEvent()
class PaymentResponseEvent(val response: PaymentResult) : CartUiEvent()
/**
 * programId may be left out and then stays null.
 */
class SessionDetailEvent(val encodedItemId: String, val programId: String? = null) : CartUiEvent()
class ErrorReloadEvent(val title: String, val message: String) : CartUiEvent()
class GrantActionEvent(val grantAction: GrantAction) : CartUiEvent()
object MyBookingsEvent : CartUiEvent()

/** What the payment page says to show when the payment went through or not; null texts use the server's. */
class PaymentOutcomeEvent(
    val successTitle: String?,
    val successMessage: String?,
    val failureTitle: String?,
    val failureMessage: String?,
)
