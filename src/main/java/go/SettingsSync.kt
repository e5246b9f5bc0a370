/*
 * Declares the callback a settings session uses to apply the received settings and acknowledge
 * them, together with an outcome flag.
 */
package go

/** Settings received from a settings sync. */
class SettingsPayload

/** A settings sync; its session applies what it received and acknowledges it. */
interface SettingsSync {
    fun interface SettingsSyncSession {
        fun applyAndAckSettings(success: Boolean, payload: SettingsPayload)
    }
}
