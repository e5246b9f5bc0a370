package com.albelix.v2.sessions.ui

import androidx.lifecycle.ViewModelStore

/** Simple lambda that returns this activity's ViewModelStore. */
class ViewModelStoreProvider(
    private val activity: SessionsActivity
) : () -> ViewModelStore {
    /**
     * Reads the activity's store on every call instead of capturing it at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
