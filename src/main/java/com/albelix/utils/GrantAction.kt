package com.albelix.utils

/** A licence grant that the server hands back with a refused action; [token] identifies it to the licence manager. */
data class GrantAction(val token: String?)
