/*
 * Compose pieces of the session detail screen: the top bar, the location block, the status and
 * price card, a clipped description with its full-text panel, and the bottom action buttons.
 * Beyond the status card's expand flag they hold no state. Data comes in as parameters, and taps
 * go out through callbacks or SessionDetailsAction values sent to onAction. Text on the accent
 * page uses the theme's primary text colour.
 */
package com.albelix.v2.sessionDetail.subviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import apptheme.getTheme
import colors.composeColor
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.module.Module
import com.albelix.uofgsport.R
import com.albelix.v2.sessionDetail.SessionDetailsAction
import com.albelix.v2.sessionDetail.viewmodel.CartAction
import com.albelix.v2.sessionDetail.viewmodel.SessionBookingState
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsUiState
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.ui.CartToolbarBadgeIcon
import java.util.Locale

/** Back, the session's calendar/share/favourite actions as the session allows them, and the basket. */
@Composable
fun SessionDetailTopBar(
    darkForeground: Boolean,
    onBackClick: () -> Unit,
    onCartClick: () -> Unit,
    onCalendarClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    showCartIcon: Boolean,
    cartBadgeCount: Int,
    showCalendarIcon: Boolean,
    showShareIcon: Boolean,
    showFavoriteIcon: Boolean,
) {
    // darkForeground picks black, otherwise white, for every label in the bar.
    val color = if (darkForeground) Color.Black else Color.White
    Row(Modifier.fillMaxWidth().statusBarsPadding().padding(4.dp)) {
        TextButton(onClick = onBackClick) { Text("Back", color = color) }
        // The weighted spacer takes the free width, so Back stays at the left and the optional
        // actions sit at the right.
        Spacer(Modifier.weight(1f))
        if (showCalendarIcon) TextButton(onClick = onCalendarClick) { Text("Calendar", color = color) }
        if (showShareIcon) TextButton(onClick = onShareClick) { Text("Share", color = color) }
        if (showFavoriteIcon) TextButton(onClick = onFavoriteClick) { Text("Favourite", color = color) }
        // Whenever the basket icon is drawn, showBadge is passed as true together with
        // cartBadgeCount.
        if (showCartIcon) CartToolbarBadgeIcon(cartBadgeCount, onCartClick, painterResource(R.drawable.ic_basket), iconSize = 40, showBadge = true)
    }
}

/** Where and with whom: site, room, trainer and level. */
@Composable
fun LocationInfoSection(module: Module?, sessionData: SessionListItemPresentable) {
    // On the accent page, in the colour of the title above it.
    val color = composeColor(getTheme().primary.textColor)
    Column {
        // Blank parts are dropped before joining: location Hall 2 and site Main Campus give Hall
        // 2, Main Campus, and a blank location gives just Main Campus. For a SessionModel,
        // location is its subSite and site is its primaryName.
        Text(listOf(sessionData.location, sessionData.site).filter { !it.isNullOrBlank() }.joinToString(", "), color = color, fontWeight = FontWeight.Bold)
        sessionData.trainer?.let { Text(it, color = color) }
        sessionData.level?.let { Text(it, color = color) }
    }
}

/**
 * The session's status and time; tapping shows its availability message. Below: its prices, or
 * "included in membership" when it costs nothing, and [paidSessionButton] for a paid session.
 */
@Composable
fun ExpandableStatusCard(
    uiState: SessionDetailsUiState,
    formattedTime: String,
    durationInfo: String,
    paidSessionButton: @Composable () -> Unit,
) {
    // The expanded flag lives only in this card's composition and starts collapsed again when the
    // card re-enters it.
    var expanded by remember { mutableStateOf(false) }
    val session = uiState.session
    // A null price counts as zero, so only positive prices are listed. For example, Member 0.0,
    // Guest 5.0 and Student null leave just Guest.
    val paid = uiState.prices.orEmpty().filter { (it.price ?: 0.0) > 0.0 }
    // clickable comes before padding, so a tap anywhere on the white card, padding included,
    // toggles the message.
    Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).clickable { expanded = !expanded }.padding(16.dp)) {
        // sessionStatus is preferred over status; with both null the label is empty.
        Text((session.sessionStatus ?: session.status)?.label.orEmpty(), fontWeight = FontWeight.Bold)
        // Blank parts are dropped, so with no duration only the time shows, without a trailing
        // separator.
        Text(listOf(formattedTime, durationInfo).filter { it.isNotBlank() }.joinToString(" • "))
        if (expanded) session.message?.let { Text(it) }
        // Nothing about price is drawn until a fetch has been tried, so a list that has not loaded
        // is not shown as included in membership.
        if (uiState.hasTriedFetchingPrice) {
            if (paid.isEmpty()) {
                Text(stringResource(R.string.v2_session_detail_included_in_membership))
            } else {
                // Each line is the userType, the currency symbol and the price to two decimals:
                // Guest, GBP and 5.0 give Guest £5.00.
                paid.forEach { Text("${it.userType.orEmpty()} ${currency(it.currency)}${String.format(Locale.UK, "%.2f", it.price)}") }
                paidSessionButton()
            }
        }
    }
}

/**
 * Returns the symbol for a currency code in the UK locale. A null code is treated as GBP, and an
 * unknown code makes getInstance throw IllegalArgumentException, which falls back to £.
 */
private fun currency(code: String?): String = try {
    java.util.Currency.getInstance(code ?: "GBP").getSymbol(Locale.UK)
} catch (e: IllegalArgumentException) {
    "£"
}

/** The session's text, cut to [maxLines], with "Read more" to see all of it. */
@Composable
fun ReadMoreInline(text: String, color: Color, maxLines: Int = 3, onReadMore: () -> Unit) {
    Column {
        // maxLines clips the text, and the Read more link is drawn whatever the text's length.
        Text(text, color = color, maxLines = maxLines)
        Text("Read more", color = color, fontWeight = FontWeight.Bold, modifier = Modifier.clickable(onClick = onReadMore))
    }
}

/** The whole text of a session, over the screen. */
@Composable
fun MFAReadMorePopup(eventName: String, summary: String, onDismiss: () -> Unit) {
    Column(Modifier.padding(24.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp)) {
        Text(eventName, fontWeight = FontWeight.Bold)
        Text(summary)
        TextButton(onClick = onDismiss) { Text("Close") }
    }
}

/**
 * The session's actions: its schedule buttons from the server, or, for a GS2 list module, the
 * booking and basket buttons its status allows.
 */
@Composable
fun BottomButtons(
    isPaidSessionsLicense: Boolean,
    bookableStatus: SessionBookingState,
    cartViewStatus: CartAction,
    scheduleButtons: List<MFEventScheduleButtons>?,
    showCartButton: Boolean,
    cartButtonText: String,
    showBookButton: Boolean,
    bookButtonText: String,
    onCartButtonClick: () -> Unit,
    onBookButtonClick: () -> Unit,
    onAction: (SessionDetailsAction) -> Unit,
) {
    // Outlined buttons take the title's colour for label and border, to read on the accent page.
    val outline = composeColor(getTheme().primary.textColor)
    val outlinedColors = ButtonDefaults.outlinedButtonColors(contentColor = outline)
    val border = BorderStroke(1.dp, outline)
    Column(Modifier.fillMaxWidth()) {
        // The flag picks the whole set: either the server's schedule buttons or the local book and
        // basket pair, never both.
        if (isPaidSessionsLicense) {
            scheduleButtons.orEmpty().forEach { button ->
                val click = { onAction(SessionDetailsAction.ScheduleButtonClicked(button)) }
                val label = button.title ?: button.buttonName.orEmpty()
                // Only the exact style Primary gets a filled button; any other or null style gets
                // an outlined one, labelled from title, then buttonName, then empty text.
                if (button.style == "Primary") Button(onClick = click, modifier = Modifier.fillMaxWidth()) { Text(label) }
                else OutlinedButton(onClick = click, modifier = Modifier.fillMaxWidth(), colors = outlinedColors, border = border) { Text(label) }
            }
        } else {
            // The book button is drawn above the basket button; with both flags false the column
            // is empty.
            if (showBookButton) Button(onClick = onBookButtonClick, modifier = Modifier.fillMaxWidth()) { Text(bookButtonText) }
            if (showCartButton) OutlinedButton(onClick = onCartButtonClick, modifier = Modifier.fillMaxWidth(), colors = outlinedColors, border = border) { Text(cartButtonText) }
        }
    }
}
