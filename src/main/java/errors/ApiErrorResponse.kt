package errors

/** The error body a failed API request answers with. */
data class ApiErrorResponse(val reason: String?, val detail: String?)
