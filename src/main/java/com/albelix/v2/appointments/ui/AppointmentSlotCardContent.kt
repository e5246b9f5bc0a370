/*
 * Lays out one appointment slot card as a vertical stack with three parts. The top is a header row
 * with a clock icon, the formatted start time, an optional duration and, for booked slots only, a
 * status label. Below it come the title and an accent divider. The bottom is a footer with the
 * slot details and, if requested, an action button. The caller supplies every color, the time
 * formatting, the status and the click handler, so the composable keeps no state of its own and
 * redraws purely from its arguments.
 */
package com.albelix.v2.appointments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.albelix.uofgsport.R
import com.albelix.v2.sessions.ui.subviews.MFAStatusLabel

import appointments.AppointmentSlot
import appointments.AppointmentStatus
import appointments.statusDisplayLabel
import buttons.MFAPrimaryButton
import labels.StatusLabelColors
import labels.StatusLabelText
import theme.StatusLabelStyle

/**
 * Shows the appointment start time, duration, booking status, title and an action button.
 */
@Composable
fun AppointmentSlotCardContent(
    appointment: AppointmentSlot,
    iconColor: Color,
    accentColor: Color,
    showActionButton: Boolean,
    durationBackgroundColor: Color,
    status: AppointmentStatus,
    statusLabelColors: StatusLabelColors,
    statusLabelStyle: StatusLabelStyle,
    timeFormatter: (String?) -> String,
    onButtonClick: () -> Unit
) {
    // The bottom padding (8dp) is half the top padding (16dp), because the footer row adds its own
    // 4dp of bottom padding.
    Column(
        modifier = Modifier
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // Time + Duration row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight lets this time group take all the width the status label leaves, so the
            // label sits at the right edge even though the outer row is start-arranged.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The content description is null because the icon only decorates the time text
                // that follows it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = iconColor
                )
                Spacer(modifier = Modifier.width(6.dp))
                // The raw start time, possibly null, goes straight to the caller's formatter, so
                // any null handling and formatting are up to the caller.
                Text(
                    text = timeFormatter(appointment.startTime),
                    style = TextStyle(
                        color = iconColor,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        fontFamily = FontFamily(Font(R.font.manrope_bold_file)),
                        fontWeight = FontWeight.Bold
                    )
                )

                // A duration that is null, empty or only whitespace (for example "  ") becomes
                // null here, which hides the dot and the duration text. Any other value is shown
                // exactly as given, with no unit added.
                val appointmentDuration = appointment.durationMinutes?.takeIf { it.isNotBlank() }
                if (appointmentDuration != null) {
                    Spacer(modifier = Modifier.width(6.dp))
                    // This 2dp circle, with a 6dp gap on each side, separates the time from the
                    // duration.
                    Box(
                        modifier = Modifier
                            .size(2.dp)
                            .background(
                                color = durationBackgroundColor,
                                shape = androidx.compose.foundation.shape.CircleShape
                            )
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = appointmentDuration,
                        style = TextStyle(
                            color = iconColor,
                            fontSize = 14.sp,
                            lineHeight = 18.sp,
                            fontFamily = FontFamily(Font(R.font.manrope_bold_file)),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            // The label appears only when the given status is BOOKED. Its text comes from the
            // appointment's reservation, not from the status argument.
            if (status == AppointmentStatus.BOOKED) {
                MFAStatusLabel(
                    StatusLabelText(statusDisplayLabel(appointment.reservation)),
                    null,
                    statusLabelColors,
                    statusLabelStyle = statusLabelStyle
                )
            }
        }

        // This 6dp gap separates the header row from the title. A null title is drawn as empty
        // text, so this space stays either way.
        Spacer(modifier = Modifier.height(6.dp))

        // Title
        Text(
            text = appointment.title ?: "",
            style = TextStyle(
                color = iconColor,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.manrope_semibold_file)),
                fontWeight = FontWeight.SemiBold
            )
        )

        // Equal 8dp gaps above and below the divider keep it centered between the title and the
        // footer.
        Spacer(modifier = Modifier.height(8.dp))

        // Accent line
        SlotDivider(accentColor, 0.dp, 0.dp)

        Spacer(modifier = Modifier.height(8.dp))

        // Action button
        if (showActionButton) {
            // The footer uses the same 4dp bottom padding in both branches, so the card's height
            // does not jump when the button is toggled.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
            ) {
                // The weight makes the details take the width the button leaves, so the button
                // keeps its natural width at the end of the row.
                AppointmentSlotDetails(
                    appointment,
                    durationBackgroundColor,
                    Modifier.weight(1f)
                )

                Spacer(modifier = Modifier.width(8.dp))

                // An empty button list gives null here, which leads to the fallback title and a
                // primary-styled button.
                val firstButton = appointment.scheduleButtons.firstOrNull()
                // A missing first button or a blank name falls back to the localized buy-now
                // label. For example, a button named "" gets the fallback title.
                val buttonTitle = firstButton
                    ?.buttonName
                    ?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.legend_buy_now_button_label)

                // The button is styled as secondary whenever a first button exists, even if its
                // name was blank and the fallback title is shown.
                MFAPrimaryButton(
                    title = buttonTitle,
                    onClick = onButtonClick,
                    modifier = Modifier.height(40.dp),
                    isSecondaryButton = firstButton != null
                )
            }
        } else {
            // Without a button the details fill the whole row width.
            AppointmentSlotDetails(
                appointment,
                durationBackgroundColor,
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
            )
        }
    }
}
