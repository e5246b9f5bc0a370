@file:JvmName("MyBookingsNavigation")

package com.albelix.v2.mybookings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.albelix.home.MainActivity

fun myBookingsNavArguments(): List<NamedNavArgument> =
    listOf(navArgument("fromCartAfterPaymentSuccess") {
        // A query argument needs a type and a default, so the route opens without it too.
        type = NavType.BoolType
        defaultValue = false
    })

fun navigateToMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    // CLEAR_TASK drops the existing back stack, leaving MainActivity alone in the task. NEW_TASK
    // also lets a non-Activity context start it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    context.startActivity(intent)
    (context as? Activity)?.finish()
}
