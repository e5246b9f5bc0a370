/*
 * Plain value holders that CartProcessor passes to onCartAction. RefreshAction is a singleton
 * because it carries no data.
 */
package com.albelix.v2.cart.actions

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.utils.GrantAction
import payment.PaymentResult

/** The cart processor's requests to its view model, one class each. */
class ScheduleAlert(val title: String?, val message: String?, val button: MFEventScheduleButtons) : CartAction()
/**
 * CartProcessor fills contextId with the button's title.
 */
class LicenseCheckAction(val licence: String, val contextId: String?) : CartAction()
class OpenUrlAction(val url: String, val extra: Boolean) : CartAction()
class ShowMessageAction(val isSuccess: Boolean, val title: String?, val message: String?) : CartAction()
class ShowInfoAction(val title: String?, val message: String?) : CartAction()
class ShowErrorAction(val message: String?) : CartAction()
object RefreshAction : CartAction()
class PaymentResponseAction(val response: PaymentResult) : CartAction()
class LogoutAction(val title: String?, val message: String?) : CartAction()
/**
 * Carries the grant taken from an ApiError, so the receiver can pass it on to the licence manager.
 */
class GrantActionRequest(val grantAction: GrantAction) : CartAction()
