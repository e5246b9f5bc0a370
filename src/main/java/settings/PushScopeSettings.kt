/*
 * Maps the stored push-scope string to an enum and back, and pairs the current scope with the
 * labelled options offered.
 */
package settings

/** Which clubs' push notifications the member gets; [value] is how the choice is stored. */
enum class ClubScope(val value: String) {
    ALL_CLUB("allClubs"),
    SELECTED_CLUB("defaultClubOnly");

    /**
     * Example: allClubs gives ALL_CLUB, while somethingElse or null gives SELECTED_CLUB.
     */
    companion object {
        /** The scope stored as [value]; an unknown or missing value is the default club only. */
        fun fromValue(value: String?): ClubScope = values().firstOrNull { it.value == value } ?: SELECTED_CLUB
    }
}

/** One choice of the push settings list. */
data class ClubScopeOption(val label: String?, val value: ClubScope)

/** The stored choice and the choices offered. */
data class PushScopeSettings(val currentScope: ClubScope, val options: List<ClubScopeOption>)
