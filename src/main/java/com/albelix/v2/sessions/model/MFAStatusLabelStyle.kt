package com.albelix.v2.sessions.model

/** The colour family of a status label. */
enum class MFAStatusLabelStyle { Positive, Negative, Highlight, Neutral }
