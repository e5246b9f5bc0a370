/*
 * A SESSIONS module that names the layout its sessions use, whether a basket is offered, and a
 * banner image.
 */
package com.albelix.module;

import org.parceler.Parcel;

/** A schedule module: its sessions are shown by the sessions screen in the layout its class type names. */
@Parcel
public class SessionModule extends Module {
    /** "Calendar", "Class", "SPA" or "Service". */
    String classType;
    /**
     * False unless setShowBasket is called after construction.
     */
    boolean showBasket;
    /**
     * Has a getter but no setter or constructor argument.
     */
    String bannerImageUrl;

    public SessionModule() {
    }

    public SessionModule(String id, String name, String classType) {
        super(id, name, Type.SESSIONS);
        this.classType = classType;
    }

    public String getClassType() { return classType; }
    public boolean isShowBasket() { return showBasket; }
    public void setShowBasket(boolean showBasket) { this.showBasket = showBasket; }
    public String getBannerImageUrl() { return bannerImageUrl; }
}
