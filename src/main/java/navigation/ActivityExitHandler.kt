package navigation

/** Leaves the current screen. */
fun interface ActivityExitHandler {
    fun exit()
}
