/*
 * Holds the titles and messages to show after a payment succeeds or fails. Nothing in the class
 * sets these fields; they are filled when Parceler unwraps it.
 */
package com.albelix.mfClass.model;

import org.parceler.Parcel;

/** What the payment page says to show once the payment went through, or did not. */
@Parcel
public class MFPaymentTemplateResult {
    String successTitle;
    String successMessage;
    String failureTitle;
    String failureMessage;

    public String getSuccessTitle() { return successTitle; }
    public String getSuccessMessage() { return successMessage; }
    public String getFailureTitle() { return failureTitle; }
    public String getFailureMessage() { return failureMessage; }
}
