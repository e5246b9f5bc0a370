/*
 * Declares an empty final class with no fields or methods.
 */
package com.albelix.v2.sessions.ui;

public final class SessionsScreen {
}
