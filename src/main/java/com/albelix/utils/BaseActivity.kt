package com.albelix.utils

import androidx.activity.ComponentActivity
import com.albelix.module.Module

/** The app's activities: each may show one module, which it reads from its intent. */
open class BaseActivity : ComponentActivity() {
    open val module: Module? get() = null
}
