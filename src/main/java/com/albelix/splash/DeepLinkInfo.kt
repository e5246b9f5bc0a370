/*
 * Carries a link's URL and whether it came from a licence check.
 */
package com.albelix.splash

/** A link into the app or out of it, e.g. the licence page a refused licence check points at. */
class DeepLinkInfo(val url: String) {
    var isLicenceCheck: Boolean = false
}
