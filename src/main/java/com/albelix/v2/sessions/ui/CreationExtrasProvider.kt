package com.albelix.v2.sessions.ui

import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies extras from extrasProducer, falling back to the activity's defaultViewModelCreationExtras. */
class CreationExtrasProvider(
    private val activity: SessionsActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Extras from extrasProducer take priority. When it is absent or returns null, the activity's
     * defaultViewModelCreationExtras are used.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
