/*
 * One class per request the processor sends through onEvent; the view model tells them apart by
 * type.
 */
package com.albelix.v2.sessions.actions

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.utils.GrantAction
import payment.PaymentResult

/** The processor's requests to its view model, one class each. */
class ShowScheduleButtonAlertAction(val button: MFEventScheduleButtons, val title: String, val message: String) : SessionAction()
/**
 * contextId is the button's title, which may be null.
 */
class RequestLicenseCheckAction(val licence: String, val contextId: String?) : SessionAction()
/**
 * fromLicenseCheck is true when sent from onLicenseGrantAction.
 */
class OpenAppLinkAction(val url: String, val fromLicenseCheck: Boolean) : SessionAction()
class ShowInfoMessageAction(val title: String, val message: String) : SessionAction()
class ShowSuccessToastAction(val message: String) : SessionAction()
object OpenCartAction : SessionAction()
/**
 * Carries the whole answer, so the payment page can be opened from its template.
 */
class OpenPaymentFlowAction(val response: PaymentResult) : SessionAction()
class RequestForceLogoutAction(val title: String?, val message: String?) : SessionAction()
class RequestProcessGrantAction(val grantAction: GrantAction) : SessionAction()
object CartUpdatedAction : SessionAction()
