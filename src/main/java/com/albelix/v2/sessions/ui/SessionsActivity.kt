/*
 * Hosts the sessions screens. It reads a Module from the launching Intent and draws edge to edge
 * with dark system-bar icons. It then passes a remembered navigation controller, the view model
 * and the module to SessionsNavGraph. The view model is created lazily by a factory that wraps the
 * module in a SessionRepositoryImpl and also receives it under K_MODULE_KEY.
 */
package com.albelix.v2.sessions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.albelix.module.Module
import com.albelix.utils.BaseActivity
import com.albelix.v2.sessions.viewmodel.SessionsViewModel
import com.albelix.v2.sessions.repository.SessionRepositoryImpl
import com.albelix.v2.sessions.viewmodel.SessionsViewModelFactory
import org.parceler.Parcels

class SessionsActivity: BaseActivity() {
    private val viewModel: SessionsViewModel by viewModels<SessionsViewModel> {
        SessionsViewModelFactory(SessionRepositoryImpl(module), mapOf(K_MODULE_KEY to module))
    }
    
    companion object {
        const val K_MODULE_KEY: String= "kModuleKey"
    }
    override lateinit var module: Module

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads viewModel, because the factory reads module, a
        // lateinit property that throws if it is read before being set.
        module = Parcels.unwrap(intent.getParcelableExtra("Module_PARCEL_KEY"))
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = androidx.core.view.WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
        setContent {
            val navController = androidx.navigation.compose.rememberNavController()
            com.albelix.v2.sessions.ui.SessionsNavGraph(
                navController = navController,
                viewModel = viewModel,
                module = module)
        }
    }
}
