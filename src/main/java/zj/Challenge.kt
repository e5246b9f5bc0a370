package zj

/** A fitness challenge. */
class Challenge(val id: Int?, val name: String?)
