package navigation

/** Leaves the current screen. */
fun interface ActivityExitHandler : ExitHandler
