/*
 * Holds one shared configuration, created with isEnabled false; get always returns that same
 * instance.
 */
package ag

/** App-wide configuration; [isEnabled] turns on dark system bars (the app draws light ones). */
class AppConfig private constructor(val isEnabled: Boolean) {
    companion object {
        private val config = AppConfig(isEnabled = false)

        @JvmStatic
        fun get(): AppConfig = config
    }
}
