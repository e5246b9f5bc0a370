package com.albelix.v2.sessions.viewmodel

/** How a list row's button is drawn. */
enum class ButtonStyle { Primary, Secondary }
