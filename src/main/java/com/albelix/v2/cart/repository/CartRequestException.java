/*
 * Runtime exception that carries a cart request's error title, description, optional numeric code,
 * grant action and force-logout flag.
 */
package com.albelix.v2.cart.repository;

import com.albelix.utils.GrantAction;

public final class CartRequestException extends RuntimeException {
    private final Integer code;
    private final String description;
    private final GrantAction grantAction;
    private final boolean requiresForceLogout;
    private final String title;

    public CartRequestException(String title, String description, Integer code, boolean requiresForceLogout, GrantAction grantAction) {
        // The message falls back in order: description, then title, then a fixed text. For
        // example, title "Busy" with a null description gives the message "Busy", and two nulls
        // give "Cart request failed".
        super(description == null ? title == null ? "Cart request failed" : title : description);
        this.title = title;
        this.description = description;
        this.code = code;
        this.requiresForceLogout = requiresForceLogout;
        this.grantAction = grantAction;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    public final GrantAction getGrantAction() {
        return this.grantAction;
    }

    public final String getTitle() {
        return this.title;
    }
}
