/*
 * A WEB module that adds the address of the page it shows; MFPaymentTemplate builds one for its
 * payment page.
 */
package com.albelix.module;

import org.parceler.Parcel;

/** A web page module: the page at {@code url}, e.g. the payment page of a payment template. */
@Parcel
public class WebModule extends Module {
    String url;

    public WebModule() {
    }

    public WebModule(String id, String name, String url) {
        super(id, name, Type.WEB);
        this.url = url;
    }

    public String getUrl() { return url; }
}
