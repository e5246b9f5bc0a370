/*
 * Singleton cart action that equals any NavigateToMyBookings instance and prints its own name.
 */
package com.albelix.v2.cart.actions;

public final class NavigateToMyBookings extends CartAction {
    public static final NavigateToMyBookings INSTANCE = new NavigateToMyBookings();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToMyBookings)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, which matches equals treating every instance of this class as equal.
     */
    @Override
    public final int hashCode() {
        return -1757615984;
    }

    @Override
    public String toString() {
        return "NavigateToMyBookings";
    }
}
