/*
 * Starts the payment page for a template through a Compose activity-result launcher, so its
 * outcome returns to whoever registered that launcher. It also offers a button that asks the
 * detail view model to load the session again.
 */
package com.albelix.v2.sessionDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.albelix.mfClass.model.MFPaymentTemplate
import com.albelix.paymentAPI.PaymentMethodActivity

/** Opens the payment page of a template; its result comes back through the launcher. */
object PaymentNavigator {
    fun openPaymentScreen(
        context: Context,
        paymentTemplate: MFPaymentTemplate,
        checkoutState: Any?,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        // context must be an Activity, or the cast throws ClassCastException before anything is
        // launched.
        launcher.launch(PaymentMethodActivity.createIntent(context as Activity, paymentTemplate))
    }
}

/** Asks for the session's prices and availability again. */
@Composable
fun PaidSessionButton(onAction: (SessionDetailsAction) -> Unit) {
    TextButton(onClick = { onAction(SessionDetailsAction.LoadSessionDetails) }) { Text("Refresh price") }
}
