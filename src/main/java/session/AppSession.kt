/*
 * Holds the signed-in member in one process-wide instance. The instance is created eagerly and
 * reached through getInstance; setting null clears the member.
 */
package session

import member.MemberProfile

/** The app's session: who is signed in. */
class AppSession private constructor() {
    private var member: MemberProfile? = null

    fun getMemberProfile(): MemberProfile? = member

    fun setMemberProfile(profile: MemberProfile?) {
        member = profile
    }

    companion object {
        private val instance = AppSession()

        @JvmStatic
        fun getInstance() = instance
    }
}
