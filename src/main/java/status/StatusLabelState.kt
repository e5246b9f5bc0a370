/*
 * The fixed states are singletons with set labels. Only Cancellable takes its label from the
 * caller, so each instance can read differently.
 */
package status

/** What a session's status label says: its availability, or the member's own booking of it. */
sealed class StatusLabelState(val label: String) {
    object Open : StatusLabelState("Open")
    object Full : StatusLabelState("Full")
    object InBasket : StatusLabelState("In basket")
    /** Booked or on the waitlist: the member may cancel. */
    class Cancellable(label: String) : StatusLabelState(label)
}
