package member

/** The signed-in member. */
class MemberProfile(val memberId: String?, val name: String? = null)
