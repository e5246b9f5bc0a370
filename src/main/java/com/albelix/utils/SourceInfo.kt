package com.albelix.utils

/** Where a deep link came from: [type] 8 is a licence check, 10 an app link of a session action. */
class SourceInfo(val type: Int, val url: String?)
