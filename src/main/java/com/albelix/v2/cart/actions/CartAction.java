/*
 * Empty abstract base type for cart actions; NavigateToMyBookings extends it.
 */
package com.albelix.v2.cart.actions;

public abstract class CartAction {
}
