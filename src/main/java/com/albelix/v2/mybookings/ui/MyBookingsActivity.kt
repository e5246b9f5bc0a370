/*
 * Hosts the My Bookings screen in Compose. onCreate unwraps the module parcel from the intent,
 * sets up edge-to-edge drawing and then sets the content. The view model is built from intent
 * extras the first time it is read, which happens inside setContent after intentModule is set.
 * When a module is present, the screen runs inside a navigation host that can open session
 * details. Without one, it shows the bookings screen alone.
 */
package com.albelix.v2.mybookings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.albelix.module.MFBookingModule
import com.albelix.module.Module
import com.albelix.utils.BaseActivity
import com.albelix.v2.mybookings.repository.BookingRepository
import com.albelix.v2.mybookings.viewmodel.BookingsViewModel
import com.albelix.v2.mybookings.viewmodel.MyBookingsViewModel
import org.parceler.Parcels

class MyBookingsActivity : BaseActivity() {

    private var intentModule: Module? = null

    /**
     * This is null until onCreate unwraps the intent's module.
     */
    override val module: Module? get() = intentModule

    /**
     * The factory runs only when the view model has to be created. It unwraps the module parcel
     * separately from onCreate, and "as?" turns any module that is not an MFBookingModule into a
     * null bookingModule.
     */
    private val myBookingsViewModel: MyBookingsViewModel by viewModels {
        val recordAttendanceEventId = intent.getStringExtra("schedule_record_attendance_event_id")
        val scheduleDeeplinkType = intent.getStringExtra("schedule_deeplink_type")
        val module = intent.getParcelableExtra<Parcelable>("Module_PARCEL_KEY")?.let {
            Parcels.unwrap<Module>(it)
        }

        BookingsViewModel(
            bookingRepository = BookingRepository(applicationContext),
            bookingModule = module as? MFBookingModule,
            recordAttendanceEventId = recordAttendanceEventId,
            scheduleDeeplinkType = scheduleDeeplinkType
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intentModule = intent.getParcelableExtra<Parcelable>("Module_PARCEL_KEY")?.let {
            Parcels.unwrap<Module>(it)
        }

        // Content draws behind the system bars, and the light-appearance flags make the bar icons
        // dark to suit a light background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        setContent {
            val module = intentModule

            // Reading intentModule into a local gives the smart cast to non-null for the call
            // below.
            if (module != null) {
                openSessionDetail(
                    module = module,
                    myBookingsViewModel = myBookingsViewModel
                )
            } else {
                // This path has no NavHost, so no item click is wired and session details cannot
                // be opened from here.
                MyBookingsScreen(
                    onBackClick = MyBookingsActionLambda(false, this, this, 0),
                    vm = myBookingsViewModel,
                    backEnabled = true,
                )
            }
        }
    }
}
