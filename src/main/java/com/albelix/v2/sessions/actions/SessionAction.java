/*
 * Abstract and memberless, it only supplies a shared type.
 */
package com.albelix.v2.sessions.actions;

public abstract class SessionAction {
}
