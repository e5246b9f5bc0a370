/*
 * Constant route strings, so every caller uses one spelling.
 */
package com.albelix.utils.navigation.navGraph

/** Route names of the sessions graph. */
object Routes {
    const val CART_LIST = "cart"
}
