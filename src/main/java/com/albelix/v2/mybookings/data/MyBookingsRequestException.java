/*
 * Exception for a failed bookings request that keeps the ApiErrorResponse and builds its message
 * from it. The message is built inside the super call, before the field is set, so buildMessage
 * has to be static and rely only on its argument.
 */
package com.albelix.v2.mybookings.data;

import errors.ApiErrorResponse;

import kotlin.text.StringsKt;

public final class MyBookingsRequestException extends Exception {

    private final ApiErrorResponse responseError;

    public MyBookingsRequestException(ApiErrorResponse responseError) {
        super(buildMessage(responseError));
        this.responseError = responseError;
    }

    // Joins the trimmed reason and detail on separate lines, with a generic fallback when both are empty.
    private static String buildMessage(ApiErrorResponse responseError) {
        StringBuilder sb = new StringBuilder();
        // A null response, a null field and a whitespace-only field all become an empty string.
        // For example, reason " Timeout " with a null detail gives "Timeout", and both empty gives
        // the fallback text.
        String reason = responseError != null ? responseError.getReason() : null;
        String reasonStr = reason == null ? "" : StringsKt.trim(reason).toString();
        String detail = responseError != null ? responseError.getDetail() : null;
        String detailStr = detail == null ? "" : StringsKt.trim(detail).toString();

        if (reasonStr.length() > 0) {
            sb.append(reasonStr);
        }
        if (detailStr.length() > 0) {
            // The newline is added only when a reason was already written, so a detail on its own
            // has no leading break. Reason "A" with detail "B" gives "A\nB".
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(detailStr);
        }
        if (sb.length() == 0) {
            sb.append("My bookings request failed");
        }
        return sb.toString();
    }

    /**
     * Returns null when the exception was built from a null response.
     */
    public final ApiErrorResponse getResponseError() {
        return responseError;
    }
}
