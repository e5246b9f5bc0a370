/*
 * Holds a payment prompt parsed from JSON, plus a WebModule for the payment page that is derived
 * from it. Parceler serialises the fields. Because the class is Serializable, it can travel as an
 * intent extra, as PaymentMethodActivity's createIntent sends it.
 */
package com.albelix.mfClass.model;

import com.albelix.module.WebModule;

import org.json.JSONObject;
import org.parceler.Parcel;

import java.io.Serializable;

/** What the server asks to be paid: the prompt, and the payment page ({@code webModule}) that takes the payment. */
@Parcel
public class MFPaymentTemplate implements Serializable {
    String proceedButton;
    String content;
    String event;
    String url;
    String ssoTemplate;
    String paymentMeta;
    String type;
    WebModule webModule;

    public static MFPaymentTemplate fromJson(JSONObject o) {
        MFPaymentTemplate t = new MFPaymentTemplate();
        t.proceedButton = string(o, "proceedButton");
        t.content = string(o, "content");
        t.event = string(o, "event");
        t.url = string(o, "url");
        t.ssoTemplate = string(o, "ssoTemplate");
        t.paymentMeta = string(o, "paymentMeta");
        t.type = string(o, "type");
        // Built only after url and proceedButton are read, because it takes them at this point.
        // Later calls to setContent or setEvent leave it unchanged, and url has no setter, so it
        // stays equal to getUrl.
        t.webModule = new WebModule("payment", t.proceedButton, t.url);
        return t;
    }

    /**
     * Gives null for an absent or JSON-null key, and otherwise the value as a string.
     */
    private static String string(JSONObject o, String key) {
        return o.isNull(key) ? null : o.optString(key);
    }

    public String getProceedButton() { return proceedButton; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getEvent() { return event; }
    public void setEvent(String event) { this.event = event; }
    public String getUrl() { return url; }
    public String getSsoTemplate() { return ssoTemplate; }
    public String getPaymentMeta() { return paymentMeta; }
    public String getType() { return type; }
    public WebModule getWebModule() { return webModule; }
}
