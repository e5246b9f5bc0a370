package errors

/** A failure the server did not explain. */
class GenericApiError(cause: Throwable?) : ApiError("Something went wrong", cause?.message ?: "Please try again.", null, false, null)
