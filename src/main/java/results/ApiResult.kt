/*
 * Either an ApiSuccess with a value that may be null, or an ApiFailure with an error that may be
 * null.
 */
package results

import errors.ApiError

/** The outcome of an endpoint call: the decoded answer, or the error. */
sealed class ApiResult<out T>

class ApiSuccess<T>(val value: T?) : ApiResult<T>()

class ApiFailure(val error: ApiError?) : ApiResult<Nothing>()
