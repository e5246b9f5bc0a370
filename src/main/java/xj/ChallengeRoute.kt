/*
 * Maps challenge routes to their string keys; only see-all exists.
 */
package xj

/** The challenge screens' routes, by key. */
enum class ChallengeRoute(val key: String) {
    SEE_ALL_CHALLENGE("see_all_challenge"),
}
